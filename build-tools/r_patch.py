#!/usr/bin/env python3
"""Re-add framework attrs newer than API 29 (stripped for aapt v1) to the styleables of every
generated R.java, so library code that reads e.g. R.styleable.ColorStateListItem_android_lStar
finds the field (index into a sorted attr array) and the SDK-35 runtime resolves the attribute.
Usage: r_patch.py GEN_DIR STRIPPED_FILE   (STRIPPED_FILE lines: 'styleable attrName')"""
import os, re, sys
NEW_FRAMEWORK_ATTRS = {'lStar': 0x01010647}  # android.R.attr.lStar (API 31)
gen, stripped = sys.argv[1], sys.argv[2]
pairs = sorted({tuple(l.split()) for l in open(stripped) if l.strip()})
for root, _, files in os.walk(gen):
    for f in files:
        if f != 'R.java': continue
        p = os.path.join(root, f); s = open(p).read(); o = s
        for sty, attr in pairs:
            m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % re.escape(sty), s)
            if not m or re.search(r'public static (?:final )?int %s_android_%s\b' % (sty, attr), s): continue
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            new = NEW_FRAMEWORK_ATTRS[attr]; pos = sum(1 for i in ids if i < new)
            ids.insert(pos, new)
            s = s[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + m.group(3) + s[m.end():]
            def shift(fm):
                idx = int(fm.group(2)); return fm.group(1) + str(idx + 1 if idx >= pos else idx) + ';'
            s = re.sub(r'(public static (?:final )?int %s_[A-Za-z0-9_]+ = )(\d+);' % re.escape(sty), shift, s)
            s = s.replace(m.group(1), '        public static final int %s_android_%s = %d;\n        %s' % (sty, attr, pos, m.group(1)), 1)
        if s != o: open(p, 'w').write(s)
