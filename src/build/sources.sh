#!/bin/bash
# Copies the app's sources (src/main/java) and the library stand-ins (stubs/lib) into
# target/main-src, leaving out the files named in src/build/excluded-sources.txt (one path
# relative to src/main/java per line; '#' starts a comment). Both compilers read target/main-src.
# usage: sources.sh <project.basedir> <project.build.directory>
set -euo pipefail
B=$1; T=$2; O=$T/main-src
rm -rf "$O"; mkdir -p "$O"
cp -r "$B/src/main/java/." "$O/"
[ -d "$B/stubs/lib" ] && cp -r "$B/stubs/lib/." "$O/"
n=0
while read -r f; do
  f=${f%%#*}; f=$(echo "$f" | xargs)
  [ -n "$f" ] || continue
  rm -f "$O/$f"; n=$((n+1))
done < "${EXCLUDED_SOURCES:-$B/src/build/excluded-sources.txt}"
echo "sources: $(find "$O" -name '*.java' -o -name '*.kt' | wc -l) files, $n left out"
