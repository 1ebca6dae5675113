#!/usr/bin/env bash
# Makes the R classes of the app and of every AAR with resources, in one set of ids, and points Robolectric
# at them. $1 is the build directory (default target).
set -e
cd "$(dirname "$0")"
T=${1:-$PWD/target}
A=../libs/target/aar
M=$(cd ../src/main && pwd)/AndroidManifest.xml
S=""; P=""
for d in $A/*; do
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
P="$P:com.tuya.smart.base:com.tuya.smart.camera:com.tuya.smart.cmera.uiview:com.tuya.smart.speech:com.tuyasmart.stencil"
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M $M -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.apk \
  --extra-packages ${P#:}
printf "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n" \
  "$T/resources.apk" "$M" "$(grep -o 'package="[^"]*"' $M | head -1 | cut -d'"' -f2)" \
  > $T/test-classes/com/android/tools/test_config.properties
