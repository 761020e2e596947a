#!/bin/bash
# Packages src/main/res + the res/ of every library AAR (from target/aars/main/libraries.txt)
# with Debian's aapt (v1) into target/android-res/resources.ap_ and generates R.java for the app
# package and for every library package (--extra-packages) into target/generated-sources/r.
set -euo pipefail
BASE=${1:-.}; T=$BASE/target; OUT=$T/android-res; GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$OUT/resources.ap_" ] && [ "$OUT/resources.ap_" -nt "$T/aars/main/libraries.txt" ] && \
  [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -newer "$OUT/resources.ap_" | head -1)" ] && { echo "[aapt] up to date"; exit 0; }
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/libres" "$GEN"
RES=(-S "$BASE/src/main/res"); PKGS=()
while IFS=$'\t' read -r name pkg hasres; do
  [ "$hasres" = true ] || continue
  d="$OUT/libres/$name"; cp -r "$T/aars/main/$name/res" "$d"
  RES+=(-S "$d"); PKGS+=("$pkg")
done < "$T/aars/main/libraries.txt"
python3 "$(dirname "$0")/res_fixup.py" "$OUT"/libres/*
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" -I "$FRAMEWORK" \
  -F "$OUT/resources.ap_" -J "$GEN" --extra-packages "$EXTRA"
python3 "$(dirname "$0")/r_patch.py" "$GEN" "$OUT/libres/stripped-attrs.txt"
echo "[aapt] $(find "$GEN" -name R.java | wc -l) R.java files, $OUT/resources.ap_"
