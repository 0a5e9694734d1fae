#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars and target/test-aars, puts their classes on the
# class paths, and links the app's and the libraries' resources with Debian's aapt: R for every
# package into target/generated-sources/r, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$1"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/test-aar $T/ids $T/generated-sources/r
mkdir -p $T/aar $T/ids/values $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

unpack() { # folder of AARs, where they unpack, where their classes go
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$2/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$3" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
  done
  return 0
}
unpack $T/aars $T/aar $T/classes
unpack $T/test-aars $T/test-aar $T/test-classes

# aapt 1 reads neither <id name="x"/> nor a format on an android: attribute.
RES="" PKGS=""
for d in $T/aar/*; do
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    RES="$RES -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done

# An @id used before its @+id: declare every @+id of the layouts once.
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/*/res 2>/dev/null | sort -u \
    | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > $T/ids/values/ids.xml

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res $RES -S $T/ids -J $T/generated-sources/r \
  --extra-packages "${PKGS#:}" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
