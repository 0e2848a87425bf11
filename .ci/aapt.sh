#!/bin/bash
cd "$(dirname "$0")/.."
set -e
T=target; S=""; P=""
mkdir -p $T/classes
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' || [ $? = 11 ]; }
  if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
done
mkdir -p $T/generated-sources/r $T/generated-test-resources/com/android/tools
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S ${P:+--extra-packages ${P#:}} -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.dranevo.env
P
rm -f $T/generated-sources/r/com/dranevo/env/Manifest.java
