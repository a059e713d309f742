# Unpacks the AARs in target/aar, their classes into target/classes, and makes R and target/app.ap_.
set -e
cd target/aar
res=()
for aar in *.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d ../classes -x 'META-INF/*'
    if [ -f "$dir/res/values/values.xml" ]; then sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"; fi
    if [ -d "$dir/res" ]; then res+=(-S "target/aar/$dir/res"); fi
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/app.ap_ \
    --extra-packages androidx.core:androidx.fragment:androidx.activity:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.viewpager:androidx.customview:androidx.loader:com.gyf.immersionbar
