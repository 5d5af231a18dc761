#!/bin/bash
# Usage: scripts/converge.sh [--all]   (run from the repo root)
# With --all: first moves every file under pending/ back into src/ (git mv).
# Then compiles (mvn -o -q compile) and moves each source file that has a compile error
# back to pending/ (same relative path), repeating until the build compiles.
# Result: every file that compiles together is in src/, the rest waits in pending/.
ROOT=$(pwd)
if [ "$1" = "--all" ]; then
  for f in $(git ls-files pending); do t=${f#pending/}; mkdir -p $(dirname $t); git mv -k $f $t; done
  for f in $(git ls-files --others --exclude-standard pending); do t=${f#pending/}; mkdir -p $(dirname $t); mv $f $t; done
fi
for i in $(seq 1 25); do
  rm -rf target/kotlin-classes target/classes/com/easy target/classes/com/oh target/maven-status  # stale classes hide errors
  mvn -o -q compile > target/converge.log 2>&1
  if [ $? -eq 0 ]; then echo "compiles (round $i)"; exit 0; fi
  grep -oE "$ROOT/(src|stubs)/[^:]+\.(kt|java)" target/converge.log | sed "s|$ROOT/||" | sort -u > target/bad.txt
  grep -oE "^(src|stubs)/[^:]+\.(kt|java)" target/converge.log | sort -u >> target/bad.txt
  sort -u target/bad.txt -o target/bad.txt
  n=$(grep -c "^src/" target/bad.txt); echo "round $i: $n files with errors"
  if [ "$n" = 0 ]; then echo "errors outside src/ (see target/converge.log):"; grep -E "ERROR|error:" target/converge.log | head -20; exit 1; fi
  for f in $(grep "^src/" target/bad.txt); do
    [ "$f" = src/main/java/com/oh/app/R.java ] && { echo "R.java has errors"; exit 1; }
    mkdir -p pending/$(dirname $f)
    if git ls-files --error-unmatch $f >/dev/null 2>&1; then git mv $f pending/$f; else mv $f pending/$f; fi
  done
done
