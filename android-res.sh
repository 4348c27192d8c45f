#!/usr/bin/env bash
# Run by pom.xml before compiling: unpacks the aars Maven fetched, puts their classes on the classpath,
# and has Debian's aapt make R (the app's and each library's) and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=()
packages=()
for aar in $t/aars/*.aar $t/test-aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    case $aar in
        $t/test-aars/*) classes=$t/test-classes ;;
        *) classes=$t/classes
           packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")") ;;
    esac
    mkdir -p $classes && unzip -qo "$dir/classes.jar" -d $classes -x 'META-INF/MANIFEST.MF'
    if [ -d "$dir/res" ] && [ $classes = $t/classes ]; then
        # aapt v1 knows neither <id name="x"/> nor android:lStar (API 31)
        find "$dir/res" -name '*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' {} +
        res+=(-S "$dir/res")
    fi
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_ \
    --custom-package com.ellaro.base --extra-packages "$(IFS=:; echo "${packages[*]}")"
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
