#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml): listed-src.sh BASEDIR OUT
# Copies the part of src/main/java named in tools/compile-list.txt (paths or directories under
# src/main/java, one per line) into OUT, the source root that kotlinc and javac compile.
# With -Pwhole, OUT is src/main/java itself and nothing is copied.
set -euo pipefail
BASEDIR=${1:?basedir}; OUT=${2:?out}
SRC=$BASEDIR/src/main/java
[ "$(cd "$OUT" 2>/dev/null && pwd)" = "$SRC" ] && exit 0
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$SRC"
grep -v '^\s*\(#\|$\)' "$BASEDIR/tools/compile-list.txt" | while read -r f; do
  cp -r --parents "$f" "$OUT/"
done
