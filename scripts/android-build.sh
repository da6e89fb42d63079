#!/bin/sh
# Puts the AARs that Maven copied into target/ on the class path, as Maven cannot.
#   main: unpacks target/aar/*.aar into target/classes and makes R and target/totalshortcuts.ap_
#         with aapt from the app's resources, the AARs' resources and the assets.
#   test: unpacks target/aar-test/*.aar into target/test-classes and points Robolectric at the .ap_.
set -e
cd "$(dirname "$0")/.."
unpack() {
    mkdir -p target/unpacked "$2"
    for aar in target/$1/*.aar; do
        dir=target/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
        [ -d "$dir/res" ] && resources="$resources -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$package"
    done
}
if [ "$1" = test ]; then
    unpack aar-test target/test-classes
    mkdir -p target/test-classes/com/android/tools
    echo "android_resource_apk=$PWD/target/totalshortcuts.ap_" > target/test-classes/com/android/tools/test_config.properties
else
    mkdir -p target/generated-sources/r
    unpack aar target/classes
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $resources \
        -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
        -J target/generated-sources/r -F target/totalshortcuts.ap_ --extra-packages "$packages"
fi
