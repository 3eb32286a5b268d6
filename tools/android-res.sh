#!/usr/bin/env bash
# The Android step of the build, run by Maven in generate-sources:
#  1. unpacks the AARs that Maven copied to target/aar-files and merges their classes into target/classes
#  2. makes their res acceptable to Debian's aapt (filter-res.py)
#  3. runs aapt once over the app's res, stubs/res and every library's res: target/resources.ap_ and
#     the R classes of the app, the base module (plus its R2), me.sysavan.widgetx and each library
#  4. compiles the R classes into target/classes
#  5. writes com/android/tools/test_config.properties for Robolectric
#  6. lays out target/src-main: src/main/java less the paths in the exclusion list
# usage: android-res.sh <basedir> <target dir> <framework-res.apk> <android-all jar> <exclusion list>
set -euo pipefail
BASE=$1 TARGET=$2 FRAMEWORK=$3 ANDROID_ALL=$4 EXCLUDES=$5
TOOLS=$BASE/tools
APP_PACKAGE=me.sysavan.leafwidget
OWN_PACKAGES=me.sysavan.base:me.sysavan.widgetx:androidx.databinding.library

# 6. the source tree the compilers see (cheap, so always remade)
python3 - "$BASE/src/main/java" "$TARGET/src-main" "$EXCLUDES" <<'EOF'
import os, shutil, sys
src, dst, excludes = sys.argv[1:4]
skip = set()
if os.path.isfile(excludes):
    for line in open(excludes):
        line = line.split('#')[0].strip()
        if line:
            skip.add(line.rstrip('/'))
def excluded(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in skip for i in range(1, len(parts) + 1))
if os.path.exists(dst):
    shutil.rmtree(dst)
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if excluded(rel):
            continue
        out = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        os.symlink(os.path.join(d, f), out)
EOF

mkdir -p "$TARGET/classes"
STAMP=$TARGET/android-res.md5
INPUTS=()
for p in "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/stubs/res" "$BASE/src/main/AndroidManifest.xml" "$TARGET/aar-files"; do
  [[ -e $p ]] && INPUTS+=("$p")
done
SUM=$( (cat "$TOOLS"/*; find "${INPUTS[@]}" -type f | sort | xargs md5sum) | md5sum | cut -d' ' -f1)
if [[ -f $STAMP && $(cat "$STAMP") == "$SUM" && -f $TARGET/resources.ap_ && -d $TARGET/classes/me/sysavan/leafwidget ]]; then
  echo "android-res: inputs unchanged"
  exit 0
fi

# 1. unpack the AARs
rm -rf "$TARGET/aars" "$TARGET/aar-res"
mkdir -p "$TARGET/aars" "$TARGET/aar-res"
LIB_RES=() PACKAGES=$OWN_PACKAGES
: > "$TARGET/dropped-attrs.txt"
for aar in "$TARGET"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$TARGET/aars/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [[ -f $jar ]]; then
      unzip -qq -o "$jar" -d "$TARGET/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [[ $? == 11 ]]
    fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [[ -n $pkg ]] && PACKAGES=$PACKAGES:$pkg
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    # 2. filter the library's res
    python3 "$TOOLS/filter-res.py" "$dir/res" "$TARGET/aar-res/$name" "$TARGET/dropped-attrs.txt"
    LIB_RES+=(-S "$TARGET/aar-res/$name")
  fi
done

# 3. one aapt run, so the ids of every R agree
GEN=$TARGET/generated-sources/r
rm -rf "$GEN"
mkdir -p "$GEN"
APP_RES=()
for d in "$BASE/src/main/res" "$BASE/stubs/res"; do [[ -d $d ]] && APP_RES+=(-S "$d"); done
ASSETS=()
[[ -d $BASE/src/main/assets ]] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${APP_RES[@]}" "${LIB_RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$PACKAGES" \
  -F "$TARGET/resources.ap_"
python3 "$TOOLS/restore-attrs.py" "$GEN" "$TARGET/dropped-attrs.txt" "$ANDROID_ALL"
# the base module's generated code reads the same ids through R2
sed 's/public final class R {/public final class R2 {/' "$GEN/me/sysavan/base/R.java" > "$GEN/me/sysavan/base/R2.java"

# 4. the R classes go straight into target/classes
find "$GEN" -name '*.java' > "$TARGET/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$TARGET/classes" @"$TARGET/r-sources.txt"

# 5. Robolectric's test config
CONF=$TARGET/generated-test-resources/robolectric/com/android/tools
mkdir -p "$CONF"
cat > "$CONF/test_config.properties" <<EOF
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF

echo "$SUM" > "$STAMP"
