#!/usr/bin/env bash
# Android part of the Maven build (generate-sources):
#  1. unzips the AARs that maven-dependency-plugin copied to target/aar/{main,test};
#  2. puts their classes in target/classes and target/test-classes (Maven puts both on the class paths);
#  3. links the sources that are in the build into target/app-sources (README.md lists those left out);
#  4. runs Debian's aapt: R classes for the app and every library, and target/resources.ap_;
#  5. writes the config through which Robolectric finds the manifest and the resources.
set -euo pipefail
BASE="$1"
PKG="$2"
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/app-sources"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/app-sources"

RES_ARGS=()
EXTRA=()
for scope in main test; do
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$dir/res" ]; then
      # resources for API 30 and later name framework attributes that the API-29 framework-res lacks
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\b.*' -exec rm -rf {} +
      # Debian's aapt (v1) reads no <id name=".."/> and no attribute the API-29 framework lacks
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
      RES_ARGS+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
      p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
    fi
  done
done

# sources in the build: every file under src/main/java but those README.md lists as out of it
# (an entry is a file, a folder's own files `dir/`, or a whole tree `dir/**`)
OUT_LIST="$T/out-of-build.txt"
sed -n '/<!-- OUT-OF-BUILD:BEGIN -->/,/<!-- OUT-OF-BUILD:END -->/p' "$BASE/README.md" \
  | { grep -oE '^- `[^`]+`' || true; } | sed -E 's/^- `(.*)`$/\1/' > "$OUT_LIST"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') \
  | python3 -c '
import sys
out = [l.strip() for l in open(sys.argv[1]) if l.strip()]
for f in sys.stdin:
    f = f.strip()
    d = f.rsplit("/", 1)[0] + "/" if "/" in f else ""
    if not any(f == o or d == o or (o.endswith("/**") and f.startswith(o[:-2])) for o in out):
        print(f)' "$OUT_LIST" \
  | while read -r f; do
      mkdir -p "$T/app-sources/$(dirname "$f")"
      ln -s "$BASE/src/main/java/$f" "$T/app-sources/$f"
    done

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package "$PKG" --extra-packages "$EXTRA_PKGS" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
