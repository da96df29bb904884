#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, links the app's resources with Debian's aapt
# (R classes with final ids, and the resource package that Robolectric loads) and writes
# Robolectric's test_config.properties. Maven runs it in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/../.."
root=$PWD
res=() pkgs=()
for aar in target/aar/main/*.aar target/aar/test/*.aar; do
    dir=${aar%.aar}
    out=target/classes
    [[ $aar == target/aar/test/* ]] && out=target/test-classes
    rm -rf "$dir" && mkdir -p "$dir" "$out"
    (cd "$dir" && jar xf "$root/$aar")
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$root/$dir/classes.jar")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/app.ap_
android_custom_package=com.normerix.composition
PROPS
