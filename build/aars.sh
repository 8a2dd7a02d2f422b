#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar and target/test-aar: their
# classes go to the class outputs, their res and manifest packages to aapt, which makes R for the
# app and each library (target/generated-sources/r) and the resource package Robolectric reads.
set -euo pipefail
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
for dir in aar test-aar; do
  out=$t/classes; [ "$dir" = test-aar ] && out=$t/test-classes
  for aar in "$t/$dir"/*.aar; do
    x=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" '*.class' -d "$out"
    [ "$dir" = aar ] || continue
    [ -d "$x/res" ] && res+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
