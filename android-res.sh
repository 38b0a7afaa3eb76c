#!/usr/bin/env bash
# Unpack the AARs that maven-dependency-plugin copied to $T/aar-files, put their classes on the
# class path (target/classes), compile all res/ with Debian's aapt (R.java for the app and every
# library package) and write Robolectric's test_config.properties.   Usage: android-res.sh <target-dir>
set -euo pipefail
T=$(cd "${1:-target}" && pwd); B=$(dirname "$T"); MANIFEST=$B/src/main/AndroidManifest.xml
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r; APK=$T/resources.ap_; CLS=$T/classes
ls "$T/aar-files" > "$T/aar-files.lst.new"   # set of AARs changed: unpack everything again
cmp -s "$T/aar-files.lst.new" "$T/aar-files.lst" || rm -rf "$T/aar" "$CLS"
mv "$T/aar-files.lst.new" "$T/aar-files.lst"
mkdir -p "$T/aar" "$CLS" "$T/test-classes/com/android/tools"
res=(); pkgs=()
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then   # aapt2-era syntax that aapt (v1) rejects
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$CLS"; fi
    done
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class for every library whose code uses its own R (aapt --extra-packages)
  if [ -n "$p" ] && unzip -p "$d/classes.jar" | grep -aF "${p//./\/}/R\$" >/dev/null; then pkgs+=("$p"); fi
done
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -J "$GEN" -M "$MANIFEST" -S "$B/src/main/res" "${res[@]}" \
  "${assets[@]}" -I "$FW" -F "$APK" --extra-packages "$(IFS=:; echo "${pkgs[*]}"):com.zennora.password.community.connect.community_passcommunity"
rm -f "$CLS/META-INF/MANIFEST.MF"
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
