#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run in generate-sources:
#  1. unzip each AAR (copied by maven-dependency-plugin into target/aar-runtime and
#     target/aar-all) and put its classes.jar and libs/*.jar on the class path: runtime AARs
#     into target/classes, test-only ones into target/test-classes;
#  2. run Debian's aapt over the app's res and every AAR's res, linked against the framework,
#     writing R.java for the app and for each library that has resources, and the resource apk
#     that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail

base="$(cd "$(dirname "$0")/.." && pwd)"
target="${1:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/aapt/assets" "$target/generated-sources/r"

unpack() { # aar file, class output folder
    local aar="$1" out="$2" name dir
    name="$(basename "$aar" .aar)"
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    echo "$dir"
}

res_args=()
packages=()
for aar in "$target"/aar-all/*.aar; do
    name="$(basename "$aar")"
    if [ -f "$target/aar-runtime/$name" ]; then
        dir="$(unpack "$aar" "$target/classes")"
    else
        dir="$(unpack "$aar" "$target/test-classes")"
    fi
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    if [ -d "$dir/assets" ]; then
        cp -r "$dir/assets/." "$target/aapt/assets/"
    fi
done

# The app's assets are copied last, so they win over a library's of the same name.
if [ -d "$base/src/main/assets" ]; then
    cp -r "$base/src/main/assets/." "$target/aapt/assets/"
fi

extra="$(IFS=:; echo "${packages[*]}")"
# The app's res goes first: the first -S wins a clash.
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$target/aapt/assets" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/aapt/resources.ap_"
