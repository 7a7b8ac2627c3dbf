#!/usr/bin/env bash
# Unpack the project's .aar dependencies and compile app + aar resources with Debian's aapt (v1)
# against the API 29 framework-res.apk.
#   in : target/aars/main-aars.txt, target/aars/all-aars.txt (written by dependency:build-classpath)
#   out: target/aars/<groupId>/<artifactId>/<version>/  unpacked aars
#        target/classes/      classes.jar (+ libs/*.jar) of compile-scope aars
#        target/test-classes/ classes.jar of test-only aars (androidx.test:monitor, ...)
#        target/generated-sources/aapt/**/R.java   R for the app package and every library package
#        target/aapt/resources.ap_                 binary resources + manifest, for Robolectric
# Args: <basedir> <build dir> <framework-res.apk> <maven local repository>
#       [<jetifier classpath> <groupId:artifactId,... of aars to jetify> <extra R packages, comma-separated>]
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK="$3"; REPO="${4%/}"; JETIFIER_CP="${5:-}"; JETIFY="${6:-}"; EXTRA_R="${7:-}"
AARS="$TARGET/aars"; GEN="$TARGET/generated-sources/aapt"; OUT="$TARGET/aapt"
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes"

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(read_list "$AARS/main-aars.txt")
mapfile -t ALL < <(read_list "$AARS/all-aars.txt")
# unpack dir mirrors the local-repo layout: target/aars/<g/r/o/u/p>/<artifact>/<version>
unpack_dir() { local rel="${1#"$REPO"/}"; echo "$AARS/$(dirname "$rel")"; }

needs_jetify() { # $1 aar path; true if its groupId:artifactId is listed in $JETIFY
  local ga g a; IFS=',' read -r -a list <<< "$JETIFY"
  for ga in "${list[@]}"; do g="${ga%%:*}"; a="${ga#*:}"
    case "$1" in "$REPO/${g//.//}/$a/"*) return 0;; esac; done
  return 1
}

unpack() { # $1 aar, $2 classes destination
  local d src="$1"; d=$(unpack_dir "$1")
  rm -rf "$d"; mkdir -p "$d"
  if [ -n "$JETIFY" ] && needs_jetify "$1"; then
    src="$AARS/jetified/$(basename "$1")"; mkdir -p "$AARS/jetified"
    java -cp "$JETIFIER_CP" "$BASE/build/Jetify.java" "$1" "$src" 2>/dev/null
    echo "jetified $(basename "$1")"
  fi
  unzip -qq -o "$src" -d "$d"
  rm -rf "$d/jni"
  # aapt v1 compatibility rewrites of aapt2-era values files:
  #  - a format on a framework attr inside declare-styleable (constraintlayout 2.x:
  #    <attr format="float" name="android:alpha"/>) -> "Attribute "android:alpha" has already been defined"
  #  - the <id name="x"/> shorthand (savedstate 1.1.0, lifecycle 2.3+) -> "Found tag id where item is expected"
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  if [ -f "$d/classes.jar" ]; then unzip -qq -o "$d/classes.jar" -d "$2"; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$2"; done; fi
  rm -f "$2/META-INF/MANIFEST.MF"
  return 0
}
declare -A is_main=()
for a in "${MAIN[@]}"; do is_main["$a"]=1; unpack "$a" "$TARGET/classes"; done
for a in "${ALL[@]}"; do [ -n "${is_main[$a]:-}" ] || unpack "$a" "$TARGET/test-classes"; done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
res_args=(-S "$BASE/src/main/res")
if [ -d "$BASE/stubs/res" ]; then res_args+=(-S "$BASE/stubs/res"); fi   # what the stand-ins' libraries bring
if [ -d "$BASE/src/main/assets" ]; then res_args+=(-A "$BASE/src/main/assets"); fi
pkgs=(${EXTRA_R//,/ })
for a in "${MAIN[@]}"; do   # resolution order: the app's direct deps first, so they win overlay conflicts
  d=$(unpack_dir "$a")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  # an R class is needed for every library package that has resources (non-empty R.txt)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -s "$d/R.txt" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 29 \
  ${extra:+--extra-packages "$extra"} \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
