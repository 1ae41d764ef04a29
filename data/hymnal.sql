-- Sample hymnal: public-domain hymns. Remake the asset with
-- rm -f src/main/assets/hymnal.db && sqlite3 src/main/assets/hymnal.db < data/hymnal.sql
CREATE TABLE Hymn_Songs (
    _ID INTEGER PRIMARY KEY,
    Song_Title TEXT,
    Song_Text TEXT,
    Author TEXT,
    Tune TEXT,
    Bible_Verse TEXT,
    Notes TEXT
);
INSERT INTO Hymn_Songs VALUES (1, 'Amazing Grace', 'Amazing grace! how sweet the sound
That saved a wretch like me!
I once was lost, but now am found,
Was blind, but now I see.

''Twas grace that taught my heart to fear,
And grace my fears relieved;
How precious did that grace appear
The hour I first believed!

Through many dangers, toils, and snares,
I have already come;
''Tis grace hath brought me safe thus far,
And grace will lead me home.', 'John Newton, 1779', 'NEW BRITAIN', 'Ephesians 2:8', 'Written for a New Year''s Day sermon at Olney.');
INSERT INTO Hymn_Songs VALUES (2, 'Holy, Holy, Holy', 'Holy, holy, holy! Lord God Almighty!
Early in the morning our song shall rise to Thee;
Holy, holy, holy! merciful and mighty!
God in three Persons, blessed Trinity!

Holy, holy, holy! all the saints adore Thee,
Casting down their golden crowns around the glassy sea;
Cherubim and seraphim falling down before Thee,
Which wert, and art, and evermore shalt be.', 'Reginald Heber, 1826', 'NICAEA', 'Revelation 4:8', 'A hymn for Trinity Sunday.');
INSERT INTO Hymn_Songs VALUES (3, 'Abide with Me', 'Abide with me; fast falls the eventide;
The darkness deepens; Lord, with me abide;
When other helpers fail and comforts flee,
Help of the helpless, O abide with me.

Swift to its close ebbs out life''s little day;
Earth''s joys grow dim, its glories pass away;
Change and decay in all around I see;
O Thou who changest not, abide with me.', 'Henry F. Lyte, 1847', 'EVENTIDE', 'Luke 24:29', 'Sung at evening services.');
INSERT INTO Hymn_Songs VALUES (4, 'Rock of Ages', 'Rock of Ages, cleft for me,
Let me hide myself in Thee;
Let the water and the blood,
From Thy wounded side which flowed,
Be of sin the double cure,
Save from wrath and make me pure.

Not the labours of my hands
Can fulfil Thy law''s demands;
Could my zeal no respite know,
Could my tears for ever flow,
All for sin could not atone;
Thou must save, and Thou alone.', 'Augustus M. Toplady, 1776', 'TOPLADY', '1 Corinthians 10:4', 'A hymn of trust.');
INSERT INTO Hymn_Songs VALUES (5, 'All Hail the Power of Jesus'' Name', 'All hail the power of Jesus'' name!
Let angels prostrate fall;
Bring forth the royal diadem,
And crown Him Lord of all.

Ye chosen seed of Israel''s race,
Ye ransomed from the fall,
Hail Him who saves you by His grace,
And crown Him Lord of all.', 'Edward Perronet, 1779', 'CORONATION', 'Philippians 2:9', 'A hymn of praise.');
INSERT INTO Hymn_Songs VALUES (6, 'Come, Thou Fount of Every Blessing', 'Come, Thou Fount of every blessing,
Tune my heart to sing Thy grace;
Streams of mercy, never ceasing,
Call for songs of loudest praise.

Here I raise my Ebenezer;
Hither by Thy help I''m come;
And I hope, by Thy good pleasure,
Safely to arrive at home.', 'Robert Robinson, 1758', 'NETTLETON', '1 Samuel 7:12', 'Ebenezer: the stone of help.');
