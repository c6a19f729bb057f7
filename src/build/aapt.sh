#!/bin/bash
# Runs Debian's aapt (v1) over the app's res plus every unpacked AAR's res (target/aars/*/res),
# producing R.java for the app package and every library package, the resource apk and the
# Robolectric test_config.properties.
# usage: aapt.sh <project.basedir> <project.build.directory> <app package>
set -euo pipefail
B=$1; T=$2; APP_PKG=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
OUT=$T/android; R=$T/generated-sources/r
rm -rf "$OUT" "$R" "$T/aars"; mkdir -p "$OUT/aar-res" "$R" "$T/aars" "$T/classes" "$T/test-classes/com/android/tools"
# unpack each AAR (copied by dependency:copy-dependencies) and put its classes on every class path
# by extracting classes.jar (+ libs/*.jar) into target/classes
# material-dialogs 0.9 and its progress bar are written against the old support library: rewrite them to AndroidX
for MD in "$T"/aar-files/com.afollestad.material-dialogs.core.aar "$T"/aar-files/me.zhanghai.android.materialprogressbar.library.aar; do
  [ -f "$MD" ] && [ ! -f "$MD.jetified" ] || continue
  java -cp "$T/jetifier/*" "$B/src/build/Jetify.java" "$MD" "$MD.x.aar"
  mv "$MD.x.aar" "$MD"; touch "$MD.jetified"
done
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$T/aars/$n"
  (cd "$T/aars/$n" && jar xf "$f")
  for j in "$T/aars/$n/classes.jar" "$T/aars/$n"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
  done
done
rm -rf "$T/classes/META-INF/MANIFEST.MF"
# databinding-ktx 9.0.0 carries Kotlin 2.2 module metadata that Kotlin 2.0.21 rejects; only Java uses it
rm -f "$T/classes/META-INF/databindingKtx.kotlin_module"
S=(-S "$B/src/main/res"); PKGS=()
for d in "$T"/aars/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  cp -r "$d/res" "$OUT/aar-res/$n"
  # aapt v1 cannot read some aapt2-era constructs in newer AARs; normalise them:
  #  <id name="x"/>                           -> <item type="id" name="x"/>
  #  <attr name="android:lStar"/> (API 31)   -> app attr "android_lStar" (keeps R.styleable.*_android_lStar)
  #  <attr format=".." name="android:x"/>     -> <attr name="android:x"/> (no re-declared formats)
  #  "@id/x" forward references in layouts    -> "@+id/x"
  find "$OUT/aar-res/$n" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
  find "$OUT/aar-res/$n" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  S+=(-S "$OUT/aar-res/$n"); PKGS+=("$pkg")
done
# the bundled map SDK's sources read their resources through com.talrevia.mapsdk.R
PKGS+=(com.talrevia.mapsdk)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${S[@]}" "${A[@]}" \
  --extra-packages "$EXTRA" --custom-package "$APP_PKG" \
  -J "$R" -F "$OUT/resources.apk" --output-text-symbols "$OUT"
cp "$B/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.apk
android_custom_package=$APP_PKG
P
echo "aapt: $(( ${#S[@]} / 2 )) res dirs, R for $APP_PKG + ${#PKGS[@]} library packages"
