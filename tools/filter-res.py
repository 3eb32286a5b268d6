#!/usr/bin/env python3
"""Makes a copy of AAR resources acceptable to Debian's aapt 10 (aapt1) with framework-res API 29.

usage: filter-res.py <src res dir> <dst res dir> <dropped-attrs file to append to>
- <id name=".."/> (aapt2 shorthand) becomes <item type="id" name=".."/>
- <macro> definitions are inlined textually and dropped
- percentage dimens become fraction items
- format on a redeclared android: attr inside a styleable is stripped
- forward "@id/x" references in non-values XML become "@+id/x"
- -v31 and newer qualifier directories are dropped (they need framework 31+)
- <attr name="android:lStar"/> in a styleable is dropped and recorded, restore-attrs.py puts it back in R
"""
import os, re, shutil, sys

src, dst, dropped = sys.argv[1], sys.argv[2], sys.argv[3]
NEW_API = re.compile(r'-v(3[1-9]|[4-9]\d)\b')

macros = {}
for d, _, files in os.walk(src):
    for f in files:
        if f.endswith('.xml') and os.path.basename(d).startswith('values'):
            text = open(os.path.join(d, f), encoding='utf-8').read()
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S):
                macros[m.group(1)] = m.group(2).strip()

def inline(text):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text

if os.path.exists(dst):
    shutil.rmtree(dst)
for d, _, files in os.walk(src):
    rel = os.path.relpath(d, src)
    if NEW_API.search(rel):
        continue
    out = os.path.join(dst, rel)
    os.makedirs(out, exist_ok=True)
    values = os.path.basename(d).startswith('values')
    for f in files:
        sp, dp = os.path.join(d, f), os.path.join(out, f)
        if not f.endswith('.xml'):
            shutil.copyfile(sp, dp)
            continue
        text = open(sp, encoding='utf-8').read()
        text = inline(text)
        if values:
            text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen\s+name="([^"]+)"\s*>(\s*[\d.]+%\s*)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

            def styleable(m):
                body = m.group(0)
                body = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', body)
                body = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', body)
                if 'android:lStar' in body:
                    with open(dropped, 'a') as log:
                        log.write(m.group(1) + ' android:lStar\n')
                    body = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', body)
                return body
            text = re.sub(r'<declare-styleable\s+name="([^"]+)"\s*>.*?</declare-styleable>', styleable, text, flags=re.S)
        else:
            declared = set(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
            seen = set()

            def ref(m):
                plus, name = m.group(1), m.group(2)
                if not plus and name in declared and name not in seen:
                    plus = '+'
                seen.add(name)
                return '"@%sid/%s"' % (plus, name)
            text = re.sub(r'"@(\+?)id/([A-Za-z0-9_]+)"', ref, text)
        open(dp, 'w', encoding='utf-8').write(text)
