#!/usr/bin/env bash
# Prepares what Maven cannot: fetches the Android libraries of tools/aars.txt, puts their classes in two
# jars, links the app's and the libraries' resources with Debian's aapt (R classes and the .ap_), and writes
# the config through which Robolectric finds the manifest and the resources. Output: build/android.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] && command -v aapt >/dev/null || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
M2=${M2_REPO:-$HOME/.m2/repository}
OUT=${ANDROID_OUT:-build/android}
rm -rf "$OUT"; mkdir -p "$OUT/jars" "$OUT/aar" "$OUT/res" "$OUT/gen" "$OUT/test-config/com/android/tools"
S_ARGS=(); PKGS=()
# the project's own R packages besides the manifest's (the code imports them)
APP_PKGS=$(sed -e 's/#.*//' tools/r-packages.txt | tr -s ' \n' ':' | sed 's/^://; s/:$//')
sed -e 's/#.*//' -e 's/[[:space:]]*$//' tools/aars.txt | grep -v '^$' | while IFS=: read -r g a v t; do
  f="$M2/${g//.//}/$a/$v/$a-$v.$t"
  [ -f "$f" ] || mvn -q -B dependency:get -Dartifact="$g:$a:$v:$t" -Dtransitive=false < /dev/null
  if [ "$t" = aar ]; then
    d="$OUT/aar/$a-$v"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && cp "$d/classes.jar" "$OUT/jars/$a-$v.jar"
    if [ -d "$d/libs" ]; then for l in "$d"/libs/*.jar; do [ -f "$l" ] && cp "$l" "$OUT/jars/$a-$v-$(basename "$l")"; done; fi
  else
    cp "$f" "$OUT/jars/"
  fi
done
TEST_ARTS=$(grep -E '#[[:space:]]*test[[:space:]]*$' tools/aars.txt | cut -d: -f2,3 | tr : - || true)
for d in "$OUT"/aar/*; do
  [ -d "$d/res" ] || continue
  skip=0; for t in $TEST_ARTS; do [ "$(basename "$d")" = "$t" ] && skip=1; done
  [ $skip = 1 ] && continue
  n=$(basename "$d"); cp -r "$d/res" "$OUT/res/$n"
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  S_ARGS+=(-S "$OUT/res/$n")
done
# aapt1 reads none of these aapt2 forms
find "$OUT/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find "$OUT/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
merge() { local tmp out; tmp=$(mktemp -d); out=$(realpath "$1"); for j in "${@:2}"; do unzip -qq -o "$j" -d "$tmp"; rm -f "$tmp/META-INF/MANIFEST.MF"; done
  (cd "$tmp" && jar cf "$out" .); rm -rf "$tmp"; }
MAIN_JARS=(); TEST_JARS=()
for j in "$OUT"/jars/*.jar; do
  b=$(basename "$j" .jar); is_test=0
  for t in $TEST_ARTS; do [[ "$b" == "$t"* ]] && is_test=1; done
  if [ $is_test = 1 ]; then TEST_JARS+=("$j"); else MAIN_JARS+=("$j"); fi
done
merge "$OUT/android-libs.jar" "${MAIN_JARS[@]}"
merge "$OUT/android-test-libs.jar" "${TEST_JARS[@]}"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res -A src/main/assets "${S_ARGS[@]}" -I "$FW" -J "$OUT/gen" -F "$OUT/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}"):$APP_PKGS"
cp src/main/AndroidManifest.xml "$OUT/AndroidManifest.xml"
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
PROPS
