"""Rewrites what aapt2 accepts in AAR resources and Debian's aapt (version 1) does not: <id name=".."/>
becomes <item type="id" name=".."/>, an attr listed twice in one declare-styleable is listed once, an
android: attr loses the format it may not redefine, and an @id/ in a layout, menu or xml file that is declared further down
becomes @+id/."""
import glob, re, sys

for path in glob.glob(sys.argv[1] + '/values*/*.xml'):
    text = open(path, encoding='utf-8').read()
    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def dedupe(match):
        seen = set()
        def attr(m):
            if m.group(1) in seen:
                return ''
            seen.add(m.group(1))
            return m.group(0)
        return re.sub(r'<attr name="([^"]+)"(?:\s*/>|[^>]*>.*?</attr>)', attr, match.group(0), flags=re.S)
    fixed = re.sub(r'(<attr) format="[^"]*" (name="android:)', r'\1 \2', fixed)
    fixed = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, fixed, flags=re.S)
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)

for path in [p for d in ('layout', 'xml', 'menu', 'navigation') for p in glob.glob(sys.argv[1] + '/' + d + '*/*.xml')]:
    text = open(path, encoding='utf-8').read()
    fixed = text.replace('"@id/', '"@+id/')
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)
