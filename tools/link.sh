#!/usr/bin/env bash
# Links the app's resources with Debian's aapt against the AARs that Maven copied into
# <build>/aars: unpacks each AAR, puts its classes into <build>/classes, makes R for the
# app's package and each library package, the resource apk, and Robolectric's
# test_config.properties. Test-only AARs in <build>/test-aars go into test-classes.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
build=${1:-$root/target}
aars=$build/aars
mkdir -p "$build/classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"

res_args=(-S "$root/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$build/classes"
    done
  fi
  # This aapt reads an id only in the <item type="id"> form (lifecycle 2.3, savedstate 1.1 use <id>).
  [ -d "$dir/res" ] && find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name=|<item type="id" name=|' {} +
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done

for aar in "$build"/test-aars/*.aar; do
  unzip -p "$aar" classes.jar > "$build/test-aars.jar"
  unzip -qo "$build/test-aars.jar" -x 'META-INF/*' -d "$build/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$build/generated-sources/r" -F "$build/res.ap_" \
  --extra-packages "$extra"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/res.ap_
android_custom_package=com.pelbetro.castscreenmirroring
PROPS
