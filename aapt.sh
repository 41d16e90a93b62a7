#!/bin/bash
# Build step (run by the pom at generate-sources): writes the placeholder joke assets raw/1.txt ..
# raw/4000.txt, packs them with the resources through aapt (R.java and the apk Robolectric reads),
# and unpacks androidx.test:monitor's classes from its AAR, which Maven leaves off the class path.
# Usage: aapt.sh <generated dir> <monitor aar>
set -e
gen=$1
mkdir -p "$gen"/assets/raw "$gen"/r "$gen"/monitor "$gen"/test/com/android/tools
for i in $(seq 1 4000); do printf '笑话%d：占位的笑话，第%d个。' $i $i > "$gen"/assets/raw/$i.txt; done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A "$gen"/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J "$gen"/r -F "$gen"/app.apk
printf 'android_resource_apk=%s\nandroid_custom_package=com.example.joke5joke\n' "$gen"/app.apk \
	> "$gen"/test/com/android/tools/test_config.properties
cd "$gen"/monitor && jar xf "$2" classes.jar
