#!/bin/bash
# Run by pom.xml in target/: unpacks the AARs' classes into classes/, makes R and the resource
# APK with Debian's aapt, and tells Robolectric where they are.
set -e
if [ resources.ap_ -nt ../pom.xml ] && [ -z "$(find ../src/main/res ../src/main/AndroidManifest.xml -newer resources.ap_)" ]; then exit 0; fi
rm -rf aar gen; mkdir -p aar gen classes test-classes/com/android/tools
S=""
for f in aars/*.aar; do
  n=aar/$(basename $f .aar); unzip -qo $f -d $n
  for j in $n/classes.jar $n/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d classes; fi; done
  if [ -d $n/res ]; then S="$S -S $n/res"; fi
done
find aar -path '*/res/values*' -name '*.xml' | xargs sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
find aar -path '*/res/*' ! -path '*/res/values*' -name '*.xml' | xargs sed -i 's/@id\//@+id\//g'
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_ --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.navigation:androidx.navigation.common:androidx.navigation.fragment:androidx.recyclerview:androidx.savedstate:androidx.transition:androidx.viewpager2:com.google.android.material
javac -nowarn -J-Xmx2g -d classes $(find gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zenvorix.tintmeter\n' $PWD/../src/main/AndroidManifest.xml $PWD/resources.ap_ > test-classes/com/android/tools/test_config.properties
