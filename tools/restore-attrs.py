#!/usr/bin/env python3
"""Puts android:lStar, dropped for aapt1 by filter-res.py, back into every generated R.styleable.ColorStateListItem.

usage: restore-attrs.py <generated r dir> <dropped-attrs file> <android-all jar>
The attribute id is read from android.R$attr in android-all with javap.
"""
import os, re, subprocess, sys

gen, dropped, android_all = sys.argv[1:4]
if not os.path.exists(dropped):
    sys.exit(0)
wanted = {}
for line in open(dropped):
    styleable, attr = line.split()
    wanted.setdefault(styleable, set()).add(attr.split(':')[1])
out = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'], capture_output=True, text=True).stdout
ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out)}

for d, _, files in os.walk(gen):
    for f in files:
        if f != 'R.java':
            continue
        p = os.path.join(d, f)
        text = open(p).read()
        changed = False
        for styleable, attrs in wanted.items():
            m = re.search(r'(public static final int\[\] %s\s*=\s*\{)([^}]*)(\};)' % styleable, text)
            if not m:
                continue
            old = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
            names = {}
            for nm in re.finditer(r'public static(?: final)? int %s_(\w+)\s*=\s*(\d+);' % styleable, text):
                names[int(nm.group(2))] = nm.group(1)
            entries = [(v, names.get(i)) for i, v in enumerate(old)]
            for a in attrs:
                if ('android_' + a) not in names.values():
                    entries.append((ids[a], 'android_' + a))
            entries.sort(key=lambda e: e[0] & 0xffffffff)
            arr = ', '.join('0x%08x' % (v & 0xffffffff) for v, _ in entries)
            text = text[:m.start()] + m.group(1) + arr + m.group(3) + text[m.end():]
            text = re.sub(r'\s*public static(?: final)? int %s_\w+\s*=\s*\d+;' % styleable, '', text)
            consts = ''.join('\n        public static final int %s_%s = %d;' % (styleable, n, i) for i, (_, n) in enumerate(entries) if n)
            text = text.replace(m.group(1) + arr + m.group(3), m.group(1) + arr + m.group(3) + consts, 1)
            changed = True
        if changed:
            open(p, 'w').write(text)
