#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: copies the sources that are in the build,
# unpacks the aar libraries, makes R and the resource package with aapt, and tells
# Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

# 1. the first commit's sources, less those still out of the build (build/excluded.txt)
rm -rf "$T/app-sources" && mkdir -p "$T/app-sources"
grep -v '^\s*\(#\|$\)' build/excluded.txt | sed 's/\s*#.*//' > "$T/excluded.lst"
tar -C src/main/java -cf - --exclude-from="$T/excluded.lst" . | tar -C "$T/app-sources" -xf -

# 2. the aar libraries: classes into target/classes, res and manifest into target/aar/<name>
mkdir -p "$T/aar" "$T/classes"
pkgs=()
res=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    # Debian's aapt knows no <id name="x"/> tag, no format on a framework attr, no forward @id
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
      find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done

# 3. R for the app and for every library, and the resource package for Robolectric
mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra" > "$T/aapt.log" 2>&1 \
  || { cat "$T/aapt.log"; exit 1; }

# 4. where Robolectric finds them
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets

PROPS
