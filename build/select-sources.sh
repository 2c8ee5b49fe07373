#!/usr/bin/env bash
# Copies src/main/java into $TARGET/src-main, leaving out what build/excluded-sources.txt names
# (a path relative to src/main/java per line: a file, or a folder with a trailing /; '#' starts a comment).
# Both compilers (kotlinc, then javac) read $TARGET/src-main, so a left-out file is out of the whole build.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}"
src="$BASEDIR/src/main/java"; out="$TARGET/src-main"; list="${EXCLUDED:-$BASEDIR/build/excluded-sources.txt}"
rm -rf "$out"; mkdir -p "$out"
cp -R "$src/." "$out/"
n=0
if [ -f "$list" ]; then
  while IFS= read -r p; do
    p=${p%%#*}; p=$(echo "$p" | sed 's/[[:space:]]*$//;s/^[[:space:]]*//')
    [ -n "$p" ] || continue
    rm -rf "${out:?}/$p"; n=$((n + 1))
  done < "$list"
fi
echo "sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) in the build, $n entries left out"
