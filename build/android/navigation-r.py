"""Adds R.navigation to the app's R.java: one field for each graph in src/main/res/navigation, with the id
that aapt gave the same file as an xml resource (see link.sh)."""
import os, re, sys

r_java, folder = sys.argv[1], sys.argv[2]
if os.path.isdir(folder):
    text = open(r_java, encoding='utf-8').read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S).group(1)
    fields = []
    for name in sorted(f[:-4] for f in os.listdir(folder) if f.endswith('.xml')):
        value = re.search(r'public static final int %s=(0x[0-9a-f]+);' % re.escape(name), xml).group(1)
        fields.append('        public static final int %s=%s;' % (name, value))
    navigation = '    public static final class navigation {\n%s\n    }\n' % '\n'.join(fields)
    text = text.replace('public final class R {\n', 'public final class R {\n' + navigation, 1)
    open(r_java, 'w', encoding='utf-8').write(text)
