#!/usr/bin/env python3
"""Writes the plain placeholder art once (run by hand; the PNGs are committed): one solid shape each."""
import os, struct, zlib

RES = os.path.join(os.path.dirname(__file__), "..", "src", "main", "res")


def png(path, w, h, pixel):
    rows = b"".join(b"\0" + b"".join(struct.pack("BBBB", *pixel(x, y)) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b"")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def hue(i, n):
    import colorsys
    r, g, b = colorsys.hsv_to_rgb((i % n) / n, 0.7, 0.9)
    return int(r * 255), int(g * 255), int(b * 255)


def solid(rgb):
    return lambda x, y: (*rgb, 255)


def ring(rgb, w, h, border):
    """A frame: an opaque border around a clear window."""
    return lambda x, y: (*rgb, 255) if min(x, y, w - 1 - x, h - 1 - y) < border else (0, 0, 0, 0)


def window(rgb, w, h, border):
    """A mask: opaque inside the frame's window, clear under its border."""
    return lambda x, y: (0, 0, 0, 0) if min(x, y, w - 1 - x, h - 1 - y) < border else (*rgb, 255)


def disc(rgb, size):
    c = (size - 1) / 2
    return lambda x, y: (*rgb, 255) if (x - c) ** 2 + (y - c) ** 2 <= c * c else (0, 0, 0, 0)


frames = [2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21, 22, 23, 24, 25, 26, 27, 30, 34, 35, 36, 38, 40, 43, 45]
for i, n in enumerate(frames):
    png(f"{RES}/drawable/frame{n}.png", 60, 100, ring(hue(i, len(frames)), 60, 100, 8))
    # a mask is opaque over the frame's window: DST_OUT cuts the window out of the blurred background
    png(f"{RES}/drawable/mask{n}.png", 60, 100, window((0, 0, 0), 60, 100, 20))
for i in range(1, 11):
    png(f"{RES}/drawable/bg{i}.png", 48, 80, solid(hue(i, 10)))
for i, n in enumerate([2, 4, 6, 8, 9, 10, 11, 12, 13, 17, 18, 19, 20, 21, 22, 23, 24, 27, 30, 31, 32, 34, 36, 39, 40]):
    png(f"{RES}/mipmap/frmic_{n}.png", 32, 32, ring(hue(i, 25), 32, 32, 5))
for i, name in enumerate(["bglive", "c1", "list_background"]):
    png(f"{RES}/drawable/{name}.png", 32, 32, solid([(20, 40, 90), (230, 230, 230), (40, 40, 40)][i]))
sprites = ["heartupp", "rose2", "rose3", "s1", "s10", "s4", "s6", "s9", "shivaflower1", "shivaflower2", "shivaflower3", "shivaflower4"]
for i, name in enumerate(sprites):
    png(f"{RES}/drawable/{name}.png", 24, 24, disc(hue(i, len(sprites)), 24))
png(f"{RES}/drawable/ic_delete.png", 24, 24, disc((220, 30, 30), 24))
icons = ["backst", "exit", "fb", "flower30", "google", "grid30", "hair30", "homen", "logo_2", "morenn",
         "photoclockicon", "raten", "sharen", "rainbig", "snowflake0", "waterbubble_2"]
for i, name in enumerate(icons):
    png(f"{RES}/mipmap/{name}.png", 32, 32, disc(hue(i, len(icons)), 32))
png(f"{RES}/mipmap/ic_launcher.png", 48, 48, disc((200, 40, 60), 48))
