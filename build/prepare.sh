#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the compile and test class paths, and makes R and the resource apk with
# Debian's aapt. Args: <project dir> <target dir>.
set -euo pipefail
base=$1; target=$2
aars=$target/aars; unpacked=$target/aar-unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" \
    "$target/robolectric-config/com/android/tools"
res_args=(); packages=()
for scope in compile runtime test; do
    [ -d "$aars/$scope" ] || continue
    for aar in "$aars/$scope"/*.aar; do
        name=$(basename "$aar" .aar); dir=$unpacked/$name
        [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
        out=$target/classes; [ "$scope" = test ] && out=$target/test-aar-classes
        # First copy wins: compile scope (the support library) before runtime (androidx).
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # Exit code 11: the jar holds nothing but META-INF (an umbrella AAR such as support-v4).
            [ -f "$jar" ] && { unzip -qn "$jar" -x 'META-INF/*' -d "$out" 2>/dev/null || [ $? -eq 11 ]; }
        done
        case $name in androidx.*) continue;; esac
        [ "$scope" = test ] && continue
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/DustMonitoring.ap_"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/DustMonitoring.ap_
android_custom_package=com.welvalix.DustMonitoring
PROPS
