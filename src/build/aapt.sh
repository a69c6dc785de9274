#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes,
# Robolectric's androidx.test ones into target/test-classes), runs aapt for R and the resource
# package, and writes the test_config.properties that Robolectric reads.
set -e
framework_res=$1
t=target; res=; pkgs=com.myapp.ipl
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar); out=$t/classes
  case $d in *androidx.*) out=$t/test-classes;; esac
  rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -qo $j -d $out; fi
  done
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  case $d in
    *androidx.*) ;;
    *) pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1);;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $framework_res \
  -S src/main/res $res -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages $pkgs
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.myapp.ipl\n' \
  $PWD/src/main/AndroidManifest.xml $PWD/$t/resources.ap_ $PWD/src/main/assets \
  > $t/test-classes/com/android/tools/test_config.properties
