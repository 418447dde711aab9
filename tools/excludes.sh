#!/usr/bin/env bash
# Recomputes the pom's exclude list: the first-commit files under src/main/java that don't
# compile yet, and those that need them. Compiles everything with javac, drops each file that
# has an error, and again until nothing more fails; then writes the list between the
# EXCLUDES-BEGIN and EXCLUDES-END marks of pom.xml.
#   tools/excludes.sh          rewrite the list
#   tools/excludes.sh --check  print the errors of the full tree, write nothing
# POM=pom-mine.xml and BUILD=target-mine (both relative to the project) write another pom's
# list and read another build folder, for a build of one's own beside the main one.
# Needs a build that ran generate-sources once (mvn -B generate-sources).
set -euo pipefail

base="$(cd "$(dirname "$0")/.." && pwd)"
cd "$base"
pom="${POM:-pom.xml}"
build="${BUILD:-target}"
work="$(mktemp -d)"
trap 'rm -rf "$work"' EXIT

[ -f "$build/classpath.txt" ] && [ "$build/classpath.txt" -nt pom.xml ] \
    || mvn -B -q -f "$pom" -DbuildDir="$base/$build" dependency:build-classpath \
        -Dmdep.outputFile="$base/$build/classpath.txt" >/dev/null
# The AARs' jars themselves, not target/classes, which may hold stale classes of excluded files.
cp="$(cat "$build/classpath.txt")$(find "$build/aar" -name '*.jar' -printf ':%p')"

find src/main/java -name '*.java' | sort > "$work/all"
find stubs/java "$build/generated-sources/r" -name '*.java' 2>/dev/null | sort > "$work/fixed"

compile() { # source list file -> error lines on stdout
    mkdir -p "$work/out"
    javac -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW \
        -d "$work/out" -cp "$cp" @"$1" 2>&1 | grep -E '^[^ ].*\.java:[0-9]+: error' || true
}

if [ "${1:-}" = "--check" ]; then
    cat "$work/all" "$work/fixed" > "$work/list"
    compile "$work/list"
    exit 0
fi

cp "$work/all" "$work/kept"
: > "$work/excluded"
while true; do
    cat "$work/kept" "$work/fixed" > "$work/list"
    compile "$work/list" | sed -E 's/\.java:[0-9]+: error.*/.java/' | sort -u > "$work/bad"
    grep -vxF -f "$work/fixed" "$work/bad" > "$work/bad.main" || true
    if [ -s "$work/bad" ] && [ ! -s "$work/bad.main" ]; then
        echo "errors in files that can't be excluded:" >&2
        compile "$work/list" | grep -F -f "$work/bad" >&2
        exit 1
    fi
    [ -s "$work/bad.main" ] || break
    cat "$work/bad.main" >> "$work/excluded"
    grep -vxF -f "$work/bad.main" "$work/kept" > "$work/kept.new" || true
    mv "$work/kept.new" "$work/kept"
    echo "excluded $(wc -l < "$work/bad.main") more, $(wc -l < "$work/kept") kept" >&2
done

sort -u "$work/excluded" | sed -E 's|^src/main/java/(.*)$|                        <exclude>\1</exclude>|' > "$work/lines"
awk -v lines="$work/lines" '
    /<!-- EXCLUDES-BEGIN -->/ { print; while ((getline l < lines) > 0) print l; skip = 1; next }
    /<!-- EXCLUDES-END -->/ { skip = 0 }
    !skip { print }
' "$pom" > "$work/pom" && cp "$work/pom" "$pom"
echo "$(wc -l < "$work/lines") files excluded" >&2
