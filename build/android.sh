#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR, takes its classes into target/classes,
# makes R for the app and the libraries with aapt, packs the resources Robolectric reads, and writes
# Robolectric's test_config.properties.
set -euo pipefail
base=$1; framework_res=$2
cd "$base"
out=target; aars=$out/aar; gen=$out/generated-sources/r; cfg=$out/generated-test-resources/com/android/tools
mkdir -p "$out/classes" "$gen" "$cfg"
res_args=(); packages=()
for aar in "$out"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt (v1) refuses a format on an android: attribute that a library's styleable re-declares
    [ -d "$dir/res" ] && find "$dir/res" -path '*values*' -name '*.xml' \
      -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  fi
  [ -f "$dir/classes.jar" ] && (cd "$out/classes" && unzip -qo "../../$dir/classes.jar" -x 'META-INF/*' || [ $? -eq 11 ])
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && (cd "$out/classes" && unzip -qo "../../$jar" -x 'META-INF/*' || [ $? -eq 11 ]); done
  # the support libraries (25.x) are there for the classes that ahbottomnavigation calls; their
  # resources would clash with AndroidX's; appcompat-v7 reads its R, made from AndroidX's same-named ones
  case "$dir" in *support-*|*design-*|*vector-drawable-*) continue;; *appcompat-v7-*) packages+=(android.support.v7.appcompat); continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework_res" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$out/resources.ap_
android_custom_package=com.selsator.caremetelemedicine
PROPS
