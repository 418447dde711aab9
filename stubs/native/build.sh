#!/bin/bash
# Builds the stand-ins for the AR SDK's native libraries (libsmartar.so, libsample_api.so) from
# the C sources next to this script, with the machine's gcc.
# Usage: build.sh OUTPUT_DIR [JAVA_HOME]   (JAVA_HOME gives jni.h; default: the javac on PATH's)
set -eu
out="$1"
java_home="${2:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}}"
src="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$out"
cflags=(-shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux")
gcc "${cflags[@]}" -o "$out/libsmartar.so" "$src/smartar.c"
gcc "${cflags[@]}" -o "$out/libsample_api.so" "$src/sample_api.c"
