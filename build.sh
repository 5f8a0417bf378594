#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class paths, compiles the app's
# and the AARs' res with Debian's aapt into R and target/resources.ap_, and tells Robolectric where
# they are. Maven's dependency plugin has copied the AARs to target/aar/main and target/aar/test.
set -eu
cd "$(dirname "$0")"
app=com.weldatia.meyesisudername
t=$PWD/target
rm -rf "$t/aar/x" "$t/gen"
mkdir -p "$t/aar/x" "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"
res=()
for aar in "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar) out=$t/test-classes
  [ -f "$t/aar/main/$name.aar" ] && out=$t/classes
  x=$t/aar/x/$name
  unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  [ "$out" = "$t/classes" ] || continue
  if [ -d "$x/res" ]; then
    # aapt v1 does not read these aapt2-only forms.
    find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$x/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$x/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen" -F "$t/resources.ap_"
# Library code reads its own R: each library package gets an R whose classes extend the app's.
appr=$t/gen/${app//.//}/R.java
sed -i 's/public static final class/public static class/' "$appr"
kinds=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$appr")
for x in "$t"/aar/x/*; do
  [ -s "$x/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)
  [ "$pkg" = "$app" ] && continue
  mkdir -p "$t/gen/${pkg//.//}"
  { echo "package $pkg; public final class R {"
    for k in $kinds; do echo "public static class $k extends $app.R.$k {}"; done
    echo "}"; } > "$t/gen/${pkg//.//}/R.java"
done
javac -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app
EOF
