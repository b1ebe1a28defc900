#!/bin/bash
# Run by Maven ($1: jarjar's class path): unpacks target/aar, makes R, R2 and Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target R=$T/generated-sources/r
rm -rf "$R"
mkdir -p "$T/aar-x" "$T/classes" "$R" "$T/test-classes/com/android/tools"
printf 'rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.** androidx.core.widget.@1
rule android.support.v4.app.** androidx.fragment.app.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v7.widget.** androidx.recyclerview.widget.@1\n' > "$T/jetify.rules"
res=() packages=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar) dir=$T/aar-x/$name
    unzip -qo "$aar" -d "$dir"
    if [[ $name == refresh-* ]]; then
        java -cp "$1" org.pantsbuild.jarjar.Main process "$T/jetify.rules" "$dir/classes.jar" "$dir/j.jar"
        mv "$dir/j.jar" "$dir/classes.jar"
    fi
    unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$T/classes"
    [ -f "$dir/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/' "$dir/res/values/values.xml"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    # These two R classes are committed.
    [[ $package =~ ^androidx.lifecycle.(runtime|viewmodel.savedstate)$ ]] || packages+=("$package")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -J "$R" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
sed 's/class R {/class R2 {/' "$R/com/norrenia/serviceaccounts/R.java" > "$R/com/norrenia/serviceaccounts/R2.java"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.norrenia.serviceaccounts\n' \
    "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
