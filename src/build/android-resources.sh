#!/usr/bin/env bash
# Puts each AAR's classes on the class path (target/classes) and compiles the app's and the AARs'
# resources with Debian's aapt 1 into target/resources.ap_ and R.java files.
# Arguments: the build directory (target) and the folder where R.java files are generated.
set -euo pipefail
target=$1
gen=$2
base=$(cd "$(dirname "$0")/../.." && pwd)
aars=$target/aars
classes=$target/classes
mkdir -p "$aars" "$classes" "$gen"
stamp=$target/aars.done
if ! cmp -s "$target/aars.txt" "$stamp"; then
    rm -rf "$aars" && mkdir -p "$aars"
    i=0
    for aar in $(tr ':' '\n' < "$target/aars.txt"); do
        i=$((i + 1))
        dir=$aars/$(printf '%03d' $i)-$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        if [ -d "$dir/res" ]; then
            # aapt 1 can't read three things in newer AARs
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
                -e 's#<attr name="android:lStar"\s*/>##g' {} +
            find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
    done
    # floatingsearchview still names support-library classes: point them at androidx.
    java -cp "$(cat "$target/asm.txt")" "$base/src/build/Jetify.java" "$classes" com/arlib/floatingsearchview
    cp "$target/aars.txt" "$stamp"
fi

res_args=(-S "$base/src/main/res")
assets=$target/assets
rm -rf "$assets" && mkdir -p "$assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
for dir in "$aars"/*; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -A "$assets" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_"

app=vn.renlerio.kidsonline.parent
appR=$gen/${app//.//}/R.java
sed -i -e 's/public static final class/public static class/' "$appR"
# android:lStar (API 31) is not in API 29's framework: core's reads of it take the app's lStar.
sed -i -e 's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$appR"

# Each library package gets an R whose nested classes extend the app's R.
write_r() {
    local pkg=$1 types=$2
    local file=$gen/${pkg//.//}/R.java
    [ -f "$file" ] && return
    mkdir -p "$(dirname "$file")"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for t in $types; do
            echo "    public static final class $t extends $app.R.$t {}"
        done
        echo "}"
    } > "$file"
}
app_types=$(grep -oE 'public static class [a-z]+' "$appR" | awk '{print $4}' | tr '\n' ' ')
for dir in "$aars"/*; do
    [ -s "$dir/R.txt" ] || continue
    pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    types=$(awk '{print $2}' "$dir/R.txt" | sort -u | while read -r t; do
        case " $app_types " in *" $t "*) echo "$t" ;; esac
    done | tr '\n' ' ')
    write_r "$pkg" "$types"
done
write_r vn.renlerio.anhtt "$app_types"
