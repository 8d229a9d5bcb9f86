#!/usr/bin/env bash
# Run by the pom in target/: Maven puts no AAR on a class path, so each AAR is unpacked here,
# its classes go into target/classes, and Debian's aapt makes R (for the app and each AAR's
# package) and the resources apk that Robolectric reads.
set -e
mkdir -p aar classes generated-sources/r classes/com/android/tools
res=(-S ../src/main/res)
pkgs=()
for a in aars/*.aar; do
    d=aar/$(basename "$a" .aar)
    rm -rf "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d classes -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=belvenia.knowyourloverfeelings\n' \
    "$PWD/resources.ap_" "$(cd .. && pwd)/src/main/AndroidManifest.xml" > classes/com/android/tools/test_config.properties
