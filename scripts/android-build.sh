#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars/<scope>/, puts their classes
# where the compile and test class paths see them, links the app's and the AARs' res/ with aapt,
# writes the libraries' R classes and Robolectric's test_config.properties.
set -euo pipefail
base=$1 framework=$2
out=$base/target
manifest=$base/src/main/AndroidManifest.xml
rm -rf "$out/aar" "$out/aapt" "$out/generated-sources/aapt"
mkdir -p "$out/aar" "$out/aapt" "$out/generated-sources/aapt" "$out/classes" "$out/test-classes/com/android/tools"
res_args=(-S "$base/src/main/res")
packages=()
for scope_dir in "$out"/aars/*/; do
  scope=$(basename "$scope_dir")
  classes=$out/classes
  [[ $scope == test ]] && classes=$out/test-classes
  for aar in "$scope_dir"*.aar; do
    [[ -e $aar ]] || continue
    dir=$out/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [[ -f $jar ]]; then unzip -qo "$jar" -d "$classes"; fi
    done
    if [[ -d $dir/res ]]; then
      # aapt 1 reads neither aapt2's <id name=…/> nor a format on an android: attr in a styleable.
      find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
        's/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
         s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
      res_args+=(-S "$dir/res")
    fi
    if [[ -s $dir/R.txt ]]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay --no-version-vectors -M "$manifest" -I "$framework" \
  "${res_args[@]}" -m -J "$out/aapt" --extra-packages "$extra" -F "$out/resources.ap_"
# The app keeps its committed R.java; only the libraries' R classes are compiled from aapt's output.
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
for pkg in "${packages[@]}"; do
  dest=$out/generated-sources/aapt/${pkg//.//}
  mkdir -p "$dest"
  cp "$out/aapt/${pkg//.//}/R.java" "$dest/"
done
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_package
PROPS
