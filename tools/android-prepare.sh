#!/usr/bin/env bash
# The Android part of the Maven build, with Debian's aapt instead of the Android SDK.
# Run by maven-antrun-plugin in the initialize phase, after maven-dependency-plugin copied
# every AAR dependency to TARGET/aar-files/<scope>/<groupId>.<artifactId>-<version>.aar.
#
#   0. (-j CLASSPATH) jetifies compile-scope AARs in place with tools/Jetify.java (android.support.*
#      -> androidx.*), once per AAR file (a .jetify-checked marker remembers it). Like the Android
#      Gradle plugin it leaves androidx.* and com.google.android.material alone (androidx.core
#      keeps some android.support.v4.* class names on purpose).
#   1. unzips each AAR into TARGET/aar/<scope>/<name>/ (classes.jar, res/, R.txt, libs/, assets/).
#   2. runs aapt once over the app's res dirs and the res/ of every compile-scope AAR, linking
#      against the framework-res.apk of Debian's android-framework-res package, and writes
#        TARGET/android/resources.ap_      resources.arsc + binary XML + binary AndroidManifest.xml
#        TARGET/android/R.txt              every symbol with its final id
#        TARGET/generated-sources/aapt/    R.java for the app package and each -p package (all
#                                          symbols) and for each AAR whose R.txt is not empty
#                                          (the symbols its R.txt lists), ids from TARGET/android/R.txt
#   3. writes TARGET/generated-test-resources/android/com/android/tools/test_config.properties,
#      the build-system file Robolectric reads to find the manifest and the resource APK.
#
# Usage: android-prepare.sh -t TARGET -m MANIFEST [-r RES_DIR]... [-a ASSETS_DIR]
#                           [-p EXTRA_R_PACKAGE]... [-j JETIFIER_CLASSPATH]
# Env: AAPT (default aapt), FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk)
set -euo pipefail

FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
target= manifest= assets= jetifier_cp=
res_dirs=() own_packages=()
while getopts "t:m:r:a:p:j:" opt; do
  case $opt in
    t) target=$OPTARG ;;
    m) manifest=$OPTARG ;;
    r) res_dirs+=("$OPTARG") ;;
    a) assets=$OPTARG ;;
    p) own_packages+=("$OPTARG") ;;
    j) jetifier_cp=$OPTARG ;;
    *) echo "usage: $0 -t TARGET -m MANIFEST [-r RES]... [-a ASSETS] [-p PKG]... [-j CP]" >&2; exit 2 ;;
  esac
done
[ -n "$target" ] && [ -n "$manifest" ] || { echo "android-prepare: need -t and -m" >&2; exit 2; }
command -v "$AAPT" >/dev/null || { echo "android-prepare: no $AAPT; apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prepare: no unzip; apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: no $FRAMEWORK_RES; apt-get install android-framework-res" >&2; exit 1; }

target=$(realpath -m "$target")
manifest=$(realpath "$manifest")
package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(package_of "$manifest")
gen=$target/generated-sources/aapt
out=$target/android
cfg=$target/generated-test-resources/android/com/android/tools
mkdir -p "$target/aar" "$out" "$cfg" "$target/tmp"

# 0. jetify
if [ -n "$jetifier_cp" ]; then
  todo=()
  for f in "$target"/aar-files/compile/*.aar; do
    [ -e "$f" ] || continue
    case $(basename "$f") in androidx.*|com.google.android.material.*) continue ;; esac
    [ "$f.jetify-checked" -nt "$f" ] || todo+=("$f")
  done
  if [ ${#todo[@]} -gt 0 ]; then
    java -XX:TieredStopAtLevel=1 -cp "$jetifier_cp" "$(dirname "$0")/Jetify.java" "${todo[@]}"
    for f in "${todo[@]}"; do touch "$f.jetify-checked"; done
  fi
fi

# 1. unzip (again only when the .aar is newer than its folder)
for f in "$target"/aar-files/*/*.aar; do
  [ -e "$f" ] || continue
  d=$target/aar/$(basename "$(dirname "$f")")/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    # aapt (v1) refuses a format on a reference to a framework attr, which aapt2 accepts
    # (constraintlayout 2.0.x):  <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
    fi
    touch "$d"
  fi
done

# 2. aapt: the first -S wins, the others are overlays (--auto-add-overlay adds what they alone define)
args=() lib_dirs=()
for r in "${res_dirs[@]}"; do [ -d "$r" ] && args+=(-S "$r"); done
rm -rf "$out/assets"; mkdir -p "$out/assets"
[ -n "$assets" ] && [ -d "$assets" ] && cp -r "$assets/." "$out/assets/"
for d in "$target"/aar/compile/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$out/assets/"
  [ -s "$d/R.txt" ] && lib_dirs+=("$d")
done

rm -rf "$out/aapt-r"; mkdir -p "$out/aapt-r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$FRAMEWORK_RES" -A "$out/assets" \
  "${args[@]}" \
  -J "$out/aapt-r" --output-text-symbols "$out" \
  -F "$out/resources.ap_"

# R classes from R.txt: aapt's own R.java (or its --extra-packages copies) carry ~1.9 MB of
# javadoc each; these are compact, and a library's R holds only the symbols its R.txt lists.
#   gen_r PACKAGE [LIBRARY_R_TXT]
gen_r() {
  local pkg=$1 filter=${2:-} dir=$gen/${1//.//}
  mkdir -p "$dir"
  awk -v pkg="$pkg" -v filter="$filter" '
    BEGIN { if (filter != "") while ((getline line < filter) > 0) { split(line, f, " "); want[f[2] " " f[3]] = 1 } }
    {
      type = $2; name = $3
      if (filter != "") { if (!((type " " name) in want)) next; delete want[type " " name] }
      if (!(type in body)) types[++nt] = type
      if ($1 == "int[]") { v = $0; sub(/^[^{]*[{] */, "", v); sub(/ *[}].*$/, "", v)
        body[type] = body[type] "    public static final int[] " name " = { " v " };\n" }
      else body[type] = body[type] "    public static final int " name " = " $4 ";\n"
    }
    END {
      printf "/* generated by android-prepare.sh from aapt R.txt */\npackage %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
      print "}"
      n = 0; for (k in want) n++
      if (n > 0) printf "android-prepare: %s: %d symbols of its R.txt are not in the linked resources\n", pkg, n > "/dev/stderr"
    }' "$out/R.txt" > "$dir/R.java"
}
rm -rf "$gen"; mkdir -p "$gen"
gen_r "$app_pkg"
for p in "${own_packages[@]}"; do gen_r "$p"; done
for d in "${lib_dirs[@]}"; do
  pkg=$(package_of "$d/AndroidManifest.xml")
  [ -n "$pkg" ] && [ ! -e "$gen/${pkg//.//}/R.java" ] && gen_r "$pkg" "$d/R.txt"
done

# 3. Robolectric's build-system properties (read by RobolectricTestRunner / DefaultManifestFactory)
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-prepare: $(find "$gen" -name R.java | wc -l) R classes, $out/resources.ap_ $(du -k "$out/resources.ap_" | cut -f1) KiB"
