#!/usr/bin/env bash
# Run by Maven before compile: puts the AARs' classes on the class path (test-only ones apart),
# then has aapt make R for the app and each library package, and the resource APK Robolectric reads.
set -euo pipefail
cd target
res=() packages=()
for aar in aar/*.aar aar-test/*.aar; do
  dir=unpacked/$(basename "$aar" .aar)
  classes=classes
  case $aar in aar-test/*) [ -e "aar/${aar#aar-test/}" ] && continue; classes=aar-test-classes ;; esac
  rm -rf "$dir" && mkdir -p "$dir" "$classes" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ "$classes" = classes ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
