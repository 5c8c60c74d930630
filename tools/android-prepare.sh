#!/usr/bin/env bash
# Arguments: the project folder, then the build folder (default: its target/).
# Run by Maven (exec-maven-plugin, generate-sources), after maven-dependency-plugin has copied
# the AARs to target/aar/main (compile+runtime scope) and target/aar/test (test scope only).
#  1. unpacks each AAR; its classes.jar and libs/*.jar go into target/classes (so they are on
#     javac's and surefire's class path), test-only AARs into target/aar-test-classes;
#  2. runs aapt over src/main/res plus every AAR's res/ (overlays), generating R.java for the
#     app package and for every AAR package into target/generated-sources/r, and the binary
#     resource APK target/android/resources.ap_;
#  3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
cd "$base"
T=${2:-$base/target}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-prepare: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$T/aars" "$T/generated-sources/r" "$T/aar-test-classes" "$T/android"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/aar-test-classes" "$T/android/assets"

shopt -s nullglob
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

unpack() { # aar dest-for-classes
  local aar=$1 out=$2 d
  d="$T/aars/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    if unzip -Z1 "$j" | grep -q '^META-INF/'; then
      unzip -qo "$j" -d "$out" -x 'META-INF/*'
    else
      unzip -qo "$j" -d "$out"
    fi
  done
  echo "$d"
}

res_args=()
packages=()
for aar in "$T"/aar/main/*.aar; do
  d=$(unpack "$aar" "$T/classes")
  # AndroidX core (PermissionsDispatcher's PermissionUtils needs its classes) redefines the support
  # library's font attributes in other formats: its classes come in, its resources stay out.
  case $(basename "$aar") in androidx.*) continue ;; esac
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
for aar in "$T"/aar/test/*.aar; do
  unpack "$aar" "$T/aar-test-classes" >/dev/null
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets_args=()
[ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")

"$AAPT" package -f -m \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  "${assets_args[@]}" \
  -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_"

app_pkg=$(manifest_package "$base/src/main/AndroidManifest.xml")
assets_dir="$base/src/main/assets"; [ -d "$assets_dir" ] || assets_dir="$T/android/assets"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$assets_dir
android_resource_apk=$T/android/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-prepare: ${#packages[@]} AAR packages, R for $app_pkg:$extra"
