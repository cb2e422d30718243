#!/bin/bash
# Unpacks AAR classes onto the class path and compiles all resources into one APK with R classes.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r
S=(-S src/main/res); P=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $a))
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar)
  [ -d $d/res ] && { S+=(-S $d/res); find $d/res -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find $d/res -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +; }
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$pkg" ] && P+=($pkg)
done
# Merges the libraries' manifest components into the app's, as the Android build's manifest merger does.
python3 - $T/aar/*/AndroidManifest.xml <<'PY'
import sys, xml.etree.ElementTree as E
A = '{http://schemas.android.com/apk/res/android}name'
E.register_namespace('android', 'http://schemas.android.com/apk/res/android')
root = E.parse('src/main/AndroidManifest.xml').getroot(); app = root.find('application')
def merge(into, el):
    same = [c for c in into if c.tag == el.tag and c.get(A) == el.get(A)]
    if same and el.tag in ('service', 'provider', 'receiver', 'activity', 'application'):
        for c in el: merge(same[0], c)
    elif not same:
        for k in [k for k in el.attrib if 'tools' in k]: del el.attrib[k]
        into.append(el)
for m in sys.argv[1:]:
    lib = E.parse(m).getroot()
    for perm in lib.findall('uses-permission'): merge(root, perm)
    for c in lib.findall('application/*'): merge(app, c)
E.ElementTree(root).write('target/AndroidManifest.xml')
PY
sed -i 's/\${applicationId}/ru.s7.btoaintouch/g' $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml -A src/main/assets "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $(IFS=:; echo "${P[*]}")
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_custom_package=ru.s7.btoaintouch
P
