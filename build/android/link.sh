#!/bin/bash
# Second half of the Android stage (see pom.xml beside this file): merges the unpacked AARs' classes into
# libs.jar (test-libs.jar for androidx.test), then links src/main/res with every AAR's res/ through
# Debian's aapt against the API 29 framework-res.apk, writing R.java for the app and each library package,
# the resources APK and the test_config.properties that tells Robolectric where they are.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/../.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/gen" "$out/res" "$out/aar" "$out/test-config/com/android/tools"
for f in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    touch "$d/.unpacked"
  fi
done

python3 - "$out" <<'PY'
import sys, os, zipfile, glob
out = sys.argv[1]
def merge(target, dirs):
    stamp = max([os.path.getmtime(j) for d in dirs for j in glob.glob(d + '/classes.jar') + glob.glob(d + '/libs/*.jar')] + [0])
    if os.path.exists(target) and os.path.getmtime(target) >= stamp:
        return
    seen = set()
    with zipfile.ZipFile(target + '.tmp', 'w', zipfile.ZIP_DEFLATED) as z:
        for d in sorted(dirs):
            for j in [d + '/classes.jar'] + sorted(glob.glob(d + '/libs/*.jar')):
                if not os.path.exists(j):
                    continue
                with zipfile.ZipFile(j) as src:
                    for e in src.infolist():
                        if e.filename in seen or e.is_dir():
                            continue
                        seen.add(e.filename)
                        z.writestr(e, src.read(e))
    os.replace(target + '.tmp', target)
aars = glob.glob(out + '/aar/*')
merge(out + '/libs.jar', [d for d in aars if not os.path.basename(d).startswith('androidx.test_')])
merge(out + '/test-libs.jar', [d for d in aars if os.path.basename(d).startswith('androidx.test_')])
PY

# Resource folders qualified for API 30 and later are left out: aapt links against API 29.
resargs=()
packages=()
for d in "$out"/aar/*/; do
  name=$(basename "$d")
  case "$name" in androidx.test_*) continue;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ]; then
    if [ ! -d "$out/res/$name" ] || [ "$d/.unpacked" -nt "$out/res/$name" ]; then
      rm -rf "$out/res/$name"; cp -r "$d/res" "$out/res/$name"
      find "$out/res/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      python3 "$(dirname "$0")/aapt1-values.py" "$out/res/$name"
    fi
    resargs+=(-S "$out/res/$name")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
# Assets: src/main/assets, and the emoji database made from its plain data file.
rm -rf "$out/assets"; mkdir -p "$out/assets"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$out/assets/"
if [ -f "$root/build/make-emoji-db.py" ]; then
  python3 "$root/build/make-emoji-db.py" "$root/src/main/assets-src/emoji.tsv" "$out/assets/database/emoji.db" >/dev/null
fi
assets=(-A "$out/assets")
# Debian's aapt knows no navigation resource type: the app's navigation graphs are linked as xml
# resources (NavInflater reads either), and R gets a navigation class that names the same ids.
rm -rf "$out/appres"; cp -r "$root/src/main/res" "$out/appres"
if [ -d "$out/appres/navigation" ]; then
  mkdir -p "$out/appres/xml"
  find "$out/appres/navigation" -name '*.xml' -exec mv {} "$out/appres/xml/" \;
  rmdir "$out/appres/navigation"
  find "$out/appres" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
fi
python3 "$(dirname "$0")/aapt1-values.py" "$out/appres"
rm -rf "$out/gen.tmp"; mkdir -p "$out/gen.tmp"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$out/appres" "${resargs[@]}" "${assets[@]}" \
  -I "$framework" -J "$out/gen.tmp" --extra-packages "$extra" -F "$out/resources.ap_"
python3 "$(dirname "$0")/navigation-r.py" "$out/gen.tmp/com/lansavio/mobile/R.java" "$root/src/main/res/navigation"
# Keep R.java's timestamps when nothing changed, so the main build stays incremental.
(cd "$out/gen.tmp" && find . -name '*.java') | while read -r f; do
  cmp -s "$out/gen.tmp/$f" "$out/gen/$f" || { mkdir -p "$(dirname "$out/gen/$f")"; cp "$out/gen.tmp/$f" "$out/gen/$f"; }
done
cat > "$out/test-config/com/android/tools/test_config.properties.tmp" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_custom_package=com.lansavio.mobile
PROPS
mv "$out/test-config/com/android/tools/test_config.properties.tmp" "$out/test-config/com/android/tools/test_config.properties"
