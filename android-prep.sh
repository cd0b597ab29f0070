#!/usr/bin/env bash
# Copies the sources that are in the build (src/main/java and stubs/, less the files on left-out.txt) to
# target/src-filtered, puts the classes of the AAR dependencies on the class path and compiles the Android
# resources (the app's and the libraries') with aapt, giving R classes and the resource table for Robolectric.
set -euo pipefail
T=target
rm -rf $T/src-filtered; mkdir -p $T/src-filtered
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' left-out.txt | sort -u > $T/left-out.paths
all=$( (cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | sort)
comm -23 <(echo "$all") $T/left-out.paths > $T/in.paths
tar -C src/main/java -cf - -T $T/in.paths | tar -C $T/src-filtered -xf -
[ -d stubs ] && cp -r stubs/. $T/src-filtered/ && find $T/src-filtered -type f ! -name '*.kt' ! -name '*.java' -delete
echo "sources: $(wc -l < $T/in.paths) of $(echo "$all" | wc -l) files of src/main/java in the build, $(wc -l < $T/left-out.paths) left out (left-out.txt)"
rm -rf $T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/res-filtered
unpack() { # aar dir, destination
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2" || true
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' || true; done
}
res=(); pkgs=()
for f in $T/aar/*/*.aar; do
  a=$T/aar-x/$(basename "$f" .aar); [ -d "$a" ] || { mkdir -p "$a"; unzip -qo "$f" -d "$a"; }
  scope=$(basename "$(dirname "$f")")
  if [ "$scope" = test ]; then unpack "$a" $T/test-classes; else unpack "$a" $T/classes; fi
  if [ -d "$a/res" ]; then
    out=$T/res-filtered/$(basename "$a"); rm -rf "$out"; mkdir -p "$out"
    # aapt knows the framework's attributes up to API 29: leave out resource folders for later APIs
    for d in "$a"/res/*; do [ -e "$d" ] || continue; [[ $(basename "$d") =~ -v(3[0-9])(-|$) ]] || cp -r "$d" "$out/"; done
    # aapt reads the older resource syntax: ids as items
    find "$out" -name '*.xml' -path '*/values*' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e '/<attr name="android:lStar"/d' {} +
    res+=(-S "$out")
  fi
  if [ -s "$a/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$a/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
extra=$(printf "%s\n" "${pkgs[@]}" | grep -vx androidx.lifecycle.runtime | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.brivotor.core
P
