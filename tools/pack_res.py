#!/usr/bin/env python3
"""Packs the app's resources with aapt so that every resource has the id that R.java names
(R.java is the app's own and stays as it is).

Usage: pack_res.py R.java src/main/res target/res aapt-args... (-S is added)
It copies the resource folder, adds values/ids.xml (each R.id) and values/public.xml (each other
R entry that res defines), runs aapt, then moves anim to type 0x01: R.java puts it there, where
aapt 1 only accepts attr, so anim is packed as type 0x02 and the two type ids are swapped in
resources.arsc afterwards (this app has no attr of its own).
"""
import os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

r_java, src, out, aapt_args = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
entries, kind = [], None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
    if m and kind:
        entries.append((kind, m.group(1), int(m.group(2)) & 0xFFFFFFFF))

shutil.rmtree(out, ignore_errors=True)
shutil.copytree(src, out)

defined = set()
for folder in os.listdir(out):
    kind = folder.split("-")[0]
    for name in os.listdir(os.path.join(out, folder)):
        if kind != "values":
            defined.add((kind, name.split(".")[0]))
        elif folder == "values":
            for el in ET.parse(os.path.join(out, folder, name)).getroot():
                tag = el.get("type") or {"string-array": "array", "integer-array": "array"}.get(el.tag, el.tag)
                defined.add((tag, el.get("name")))

lines = []
for kind, name, value in entries:
    if kind != "id":
        name = next((n for k, n in defined if k == kind and n.replace(".", "_") == name), None)
        if name is None:
            continue
    if value >> 16 == 0x7f01:
        value = 0x7f020000 | value & 0xFFFF
    lines.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')

os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "ids.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n" + "".join(f'  <item type="id" name="{n}"/>\n'
                                     for k, n, _ in entries if k == "id") + "</resources>\n")
with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")

apk = aapt_args[aapt_args.index("-F") + 1]
subprocess.run(["aapt"] + aapt_args + ["-S", out], check=True)


def swap_types(d):
    """Swaps type ids 1 and 2 of the one package in a resources.arsc."""
    d = bytearray(d)
    pool = 12 + struct.unpack_from("<I", d, 16)[0]  # table header, then the global string pool
    package_header = struct.unpack_from("<H", d, pool + 2)[0]
    type_strings = pool + struct.unpack_from("<I", d, pool + 12 + 256)[0]
    first = type_strings + struct.unpack_from("<H", d, type_strings + 2)[0]
    a, b = struct.unpack_from("<II", d, first)
    struct.pack_into("<II", d, first, b, a)
    chunk = pool + package_header
    while chunk < len(d):
        chunk_type, _, size = struct.unpack_from("<HHI", d, chunk)
        if chunk_type in (0x0201, 0x0202) and d[chunk + 8] in (1, 2):
            d[chunk + 8] = 3 - d[chunk + 8]
        chunk += size
    return bytes(d)


with zipfile.ZipFile(apk) as z:
    items = [(i, z.read(i.filename)) for i in z.infolist()]
with zipfile.ZipFile(apk, "w") as z:
    for info, data in items:
        z.writestr(info, swap_types(data) if info.filename == "resources.arsc" else data)
