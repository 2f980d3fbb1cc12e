#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks each AAR dependency (its classes go to
# target/classes, its resources are patched for Debian's aapt v1), gathers the sources named in
# sources.list into target/app-src, and runs aapt to make R and the resources APK Robolectric loads.
set -euo pipefail
FRAMEWORK=$1
T=$2
LIST=$3
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/aars" "$T/generated-sources/r"

RES_ARGS=()
PKGS=(app.view.ids)
for aar in $(tr ':' '\n' < "$T/aar-paths.txt"); do
    dir=$T/aars/$(basename "$aar" .aar)
    if [ ! -f "$dir.done" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
        done
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
                -e 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' \
                -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
                -e 's|<attr format="[^"]*" \(name="android:[^"]*"\)|<attr \1|g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
        fi
        touch "$dir.done"
    fi
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        RES_ARGS+=(-S "$dir/res")
        PKGS+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done

# The sources in the build: each line of sources.list is a folder of src/main/java (its files),
# a folder followed by /** (its files and all below), or a file; a line starting with - leaves
# that file out.
rm -rf "$T/app-src"
mkdir -p "$T/app-src"
SRC=$ROOT/src/main/java
while read -r line; do
    line=${line%%#*}; line=${line// /}
    [ -z "$line" ] && continue
    case "$line" in
        -*) rm -f "$T/app-src/${line#-}"; continue ;;
        */\*\*) files=$(cd "$SRC" && find "${line%/\*\*}" -type f \( -name '*.java' -o -name '*.kt' \)) ;;
        *.java|*.kt) files=$line ;;
        *) files=$(cd "$SRC" && find "$line" -maxdepth 1 -type f \( -name '*.java' -o -name '*.kt' \)) ;;
    esac
    for f in $files; do
        mkdir -p "$T/app-src/$(dirname "$f")"
        ln -sf "$SRC/$f" "$T/app-src/$f"
    done
done < "$LIST"

ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" \
    "${RES_ARGS[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
