#!/usr/bin/env bash
# Run by the pom at initialize: unpacks the AARs that Maven copied to target/aar, puts their classes
# into target/classes (test-scope AARs into target/test-classes), makes R and resources.ap_ with
# Debian's aapt from src/main/res and every AAR's res, and compiles R into target/classes.
set -euo pipefail
base=$1
target=$base/target
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
app_package=ru.quadenex.videocomfort

unpack() { # $1 folder of .aar files, $2 classes folder
    local aar name out
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        out=$target/aar/x/$(basename "$1")/$name
        rm -rf "$out"; mkdir -p "$out"
        unzip -q -o "$aar" -d "$out"
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2"
        done
        if [ -d "$out/res" ]; then
            # aapt 1 reads neither <id name=".."/> nor a format on an android: attr.
            find "$out/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
        fi
    done
}

rm -rf "$target/aar/x"
mkdir -p "$target/classes" "$target/test-classes"
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"
find "$target/test-classes" -path '*/META-INF/*.kotlin_module' -delete

args=() packages=()
for dir in "$target"/aar/x/main/*; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n -E 's/.*<manifest[^>]*package="([^"]+)".*/\1/p')")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$app_package\$" | sort -u | paste -sd: -)

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
find "$target/generated-sources/r" -name '*.java' > "$target/r-sources.txt"
javac -nowarn -Xlint:none -encoding UTF-8 --release 8 -d "$target/classes" @"$target/r-sources.txt"
