#!/usr/bin/env bash
# Prints the compile errors of a Maven log (default target/build.log) as path:line:col message,
# paths relative to src/main/java; with a second argument, only those under that path prefix.
log=${1:-target/build.log}; pre=${2:-}
grep -E '^\[.*ERROR.*\] (file:|/)|^e: ' "$log" | sed -E 's#^.*(file://)?[^ ]*/src-main/#src/#; s#^\[[^]]*\] ##' | grep "^src/$pre" | sed 's#^src/##' | sort -u
