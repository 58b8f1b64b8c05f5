#!/usr/bin/env bash
# Unpacks the served .aar libraries and runs Debian's aapt over the app's and the libraries' res:
# R classes into target/generated-sources/r, the resources into target/resources.ap_, and
# Robolectric's test config. Called by Maven (generate-sources) with the list of resolved .aar files.
set -euo pipefail
T=${2:-target}
mkdir -p $T/aars $T/classes $T/test-aar-classes $T/generated-sources/r $T/res-fixed
IFS=':' read -r -a AARS <<< "${1:-}"
RES_ARGS=()
PKGS=()
: > $T/rtxt-all
for aar in "${AARS[@]}"; do
  case "$aar" in *.aar) ;; *) continue ;; esac
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$(realpath "$aar")")
    case "$aar" in
      */androidx/test/*) dest=$T/test-aar-classes ;;
      *) dest=$T/classes ;;
    esac
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && { abs=$(realpath "$j"); (cd "$dest" && jar xf "$abs" && rm -rf META-INF/MANIFEST.MF); }
    done
  fi
  case "$aar" in */androidx/test/*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fixed=$T/res-fixed/$name
    if [ ! -d "$fixed" ]; then
      cp -r "$dir/res" "$fixed"
      find "$fixed" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g'
    fi
    RES_ARGS+=(-S "$fixed")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
    cat "$dir/R.txt" >> $T/rtxt-all
  fi
done
# every id any library names, so that forward @id references resolve
mkdir -p $T/res-ids/values
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  awk '$2=="id"{print $3}' $T/rtxt-all | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $T/res-ids/values/ids.xml
PKGS+=(com.artifex.mupdfdemo)  # the app's own MuPDF layouts and strings, read through that R
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
     -S $T/res-ids "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
     ${EXTRA:+--extra-packages "$EXTRA"} -J $T/generated-sources/r -F $T/resources.ap_ > $T/aapt.log 2>&1; then
  grep -v 'ResourceType' $T/aapt.log | head -100
  exit 1
fi
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T/resources.ap_)
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath -m src/main/assets)
android_custom_package=com.excel.spreadsheet.reader
PROPS
