#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into
# <build>/aars, puts their classes on the class path (<build>/classes), links the libraries' and
# the app's resources and assets with Debian's aapt2 into <build>/resources.ap_ (the ids of
# R.java kept through --stable-ids), compiles the libraries' R classes and writes the
# test_config.properties that Robolectric reads.
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
rjava=$base/src/main/java/com/prilafen/printserver/R.java
work=$out/aar
stamp=$out/resources.stamp
inputs=("$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" "$rjava" "$out/aars" "$0")
if [ -f "$stamp" ] && [ -z "$(find "${inputs[@]}" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
rm -rf "$work" "$out/flat" "$out/gen"
mkdir -p "$work" "$out/flat" "$out/gen" "$out/classes" "$out/test-classes/com/android/tools"

# Classes of every AAR, with the jars under libs/ (kotlin_module files kept).
packages=()
links=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$work/$name"
  for jar in "$work/$name"/classes.jar "$work/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
  done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
  if [ -d "$work/$name/res" ] && [ -n "$(ls -A "$work/$name/res")" ]; then
    aapt2 compile --dir "$work/$name/res" -o "$out/flat/$name.zip"
    links+=(-R "$out/flat/$name.zip")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$out/flat/app.zip"

# R.java's numbers: `package:type/name = 0x...`; a style field has `_` where its name has `.`.
awk '/static final class/ { type = $5 }
     /public static int/ { name = $4; id = $6; sub(/;/, "", id)
       if (type == "style") gsub(/_/, ".", name)
       print "com.prilafen.printserver:" type "/" name " = " id }' "$rjava" > "$out/stable-ids.txt"

extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${links[@]}" -R "$out/flat/app.zip" -A "$base/src/main/assets" \
  --stable-ids "$out/stable-ids.txt" --java "$out/gen" --extra-packages "$extra" \
  --output-text-symbols "$out/R.txt"

# Every resource that exists keeps the id R.java gives it.
awk 'NR == FNR { split($1, p, "[:/]"); want[p[2] "/" p[3]] = $3; next }
     { name = $3; if ($2 == "style") gsub(/_/, ".", name); key = $2 "/" name
       if ((key in want) && want[key] != $4) { print "id of " key " is " $4 ", R.java has " want[key]; bad = 1 } }
     END { exit bad }' "$out/stable-ids.txt" "$out/R.txt"

# The app keeps its own R.java; the libraries get theirs.
rm -f "$out/gen/com/prilafen/printserver/R.java"
find "$out/gen" -name R.java > "$out/gen-sources.txt"
javac -nowarn -encoding UTF-8 -J-Xmx2g -d "$out/classes" @"$out/gen-sources.txt"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.prilafen.printserver
PROPS
touch "$stamp"
