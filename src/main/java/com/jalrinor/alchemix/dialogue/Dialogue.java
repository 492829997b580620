/*
 * Holds every spoken line of the game's dialogue as a constant string array, with all translations
 * of one line kept side by side in the same array. Nothing here chooses a language or shows any
 * text. Code that reads a line picks an element by its position, so a given index must mean the
 * same language in every array. The arrays fall into two groups. The short cat sounds come first.
 * Then come the numbered chains, each an Intro followed by numbered lines whose text carries one
 * scene forward in order.
 */
package com.jalrinor.alchemix.dialogue;

// Each line is given in English, Russian, French and German, in that order.
public class Dialogue {
    /**
     * The three cat lines differ only in their closing mark: the opening ends in a question mark,
     * the reply has none, and the comment ends in an exclamation mark. The French entries put a
     * space before ? and !, as French typography does, so comparing them with the other languages
     * by exact text will not match.
     */
    public static final String[] rightOpening = {"Meow?", "Мяу?", "Miaou ?", "Miau?"};
    public static final String[] rightReply = {"Meow", "Мяу", "Miaou", "Miau"};
    public static final String[] rightComment = {"Meow!", "Мяу!", "Miaou !", "Miau!"};
    /**
     * Uppercase form of rightReply kept under the chain5 name, apart from the other cat lines.
     * Like every array in the class it has exactly four entries, so any index valid for one array
     * is valid for all of them. For example, index 1 gives the Russian form here and in
     * chain5Intro alike.
     */
    public static final String[] chain5Reply = {"MEOW", "МЯУ", "MIAOU", "MIAU"};
    /**
     * Doubled form of rightReply, grouped with chain 7. The French and German entries repeat the
     * word with a lowercase second half, as the English does.
     */
    public static final String[] chain7Reply = {"Meow meow", "Мяу мяу", "Miaou miaou", "Miau miau"};
    /**
     * Chains differ in length. Chain 1 has two numbered lines, chains 2 and 3 have three, chain 4
     * has four, and chains 5 to 7 have five. No array is padded, so any code that walks a chain's
     * lines must know that chain's own count.
     */
    public static final String[] chain1Intro = {"We completely forgot about the laboratory while we were engaged in saving the world!",
            "Совсем забыли про лабораторию, пока занимались спасением мира!",
            "On a complètement oublié le laboratoire pendant que l'on était occupés à sauver le monde !",
            "Wir haben das Labor völlig vergessen, während wir damit beschäftigt waren, die Welt zu retten!" };
    public static final String[] chain1Line1 = {"How much dust has accumulated, then tidy up and tidy up!",
            "Как много пыли скопилось, тут прибираться и прибираться!",
            "Quelle poussière... Allez, il est temps de tout ranger !",
            "Wie viel Staub sich hier angesammelt hat, also aufräumen und aufräumen!"};
    public static final String[] chain1Line2 = {"And this is what ... Ahhh! Beetles wound up!",
            "А это еще что такое... Аааааа! Жуки завелись!",
            "Mais qu'est-ce que... Ahhh ! Des scarabées !",
            "Und was ist das hier... Ahhh! Die Käfer haben sich zusammengerollt!"};
    /**
     * The name reads the same in English and German, and differs only by the French space before
     * the mark. Each language still needs its own entry to keep indices aligned, so index 3
     * returns "Joseph!" just as index 0 does.
     */
    public static final String[] chain2Intro = {"Joseph!", "Джозеф!", "Joseph !", "Joseph!"};
    public static final String[] chain2Line1 = {"I once again asking you to throw away leftover food!",
            "Сколько раз можно просить тебя выбрасывать за собой остатки еды!",
            "Combien de fois dois-je te dire de jeter tes restes de nourriture !?",
            "Ich bitte dich noch einmal, die Essensreste wegzuwerfen!"};
    public static final String[] chain2Line2 = {"What do you mean and you clean up after me? No need to slander me!",
            "Что значит ты и за мной прибираешься? Не надо на меня наговаривать!",
            "Comment ça, et puis tu as nettoyé après moi, non ? Ce n'est pas ma faute !",
            "Was soll das heißen, du räumst hinter mir auf? Kein Grund, mich zu bloß zu stellen!" };
    public static final String[] chain2Line3 = {"Alright, stop looking for the guilty, we are all not without sin...",
            "Ладно, хватит искать виноватых, мы все не без греха...",
            "Bon, d'accord, ça arrive à tout le monde...",
            "Okay, lass uns nicht nach Schuldigen suchen, wir sind alle nicht ohne Sünde…"};
    /**
     * All four entries are the same ellipsis, yet the array keeps the full four-slot shape. This
     * lets a lookup by language index work here exactly as it does for the translated lines.
     */
    public static final String[] chain2Reply = {"...", "...", "...", "..."};
    public static final String[] chain3Intro = {"Joseph, just look at this, more and more bugs every hour!",
            "Джозеф, ты только посмотри на это, жуков с каждым часом все больше и больше!",
            "Joseph, regarde ça, les insectes se multiplient au fur et à mesure des heures !",
            "Joseph, sieh dir das an, stündlich werden es mehr Käfer!"};

    /**
     * The closing ellipsis leaves this line open. chain3Line2 and chain3Line3 then follow it with
     * a suggestion and a refusal, in that order, so reordering these three arrays would break the
     * exchange.
     */
    public static final String[] chain3Line1 = {"We need to move on to more serious methods, but what...",
            "Нужно переходить к более серьезным методам, но каким...",
            "Il faut passer à une méthode plus radicale, mais laquelle...",
            "Wir müssen zu ernsteren Methoden greifen, nur was bloß..."};
    public static final String[] chain3Line2 = {"How about burn down this lab and build a new one?",
            "Как насчет сжечь дотла эту лабораторию и построить новую?",
            "Pourquoi ne pas brûler ce laboratoire et en construire un nouveau ?",
            "Wie wäre es, wenn wir dieses Labor niederbrennen und ein neues bauen?"};
    /**
     * The English and French entries use a typographic apostrophe. Together with the Cyrillic and
     * accented letters across the class, this means the source must be compiled as UTF-8, or these
     * characters will turn into wrong symbols at run time.
     */
    public static final String[] chain3Line3 = {"You're right, we can’t afford it...",
            "Ты прав, нам это не по карману...",
            "Tu as raison, on ne peut pas se permettre de...",
            "Eine gute Idee, aber das können wir uns nicht leisten..."};

    /**
     * The intro ends with a colon in all four languages because it leads straight into
     * chain4Line1. The text only reads correctly when the intro is shown directly before that
     * line.
     */
    public static final String[] chain4Intro = {"Surprisingly, some beetles ate my alchemical elixirs, and this led to interesting consequences:",
            "Удивительно, некоторые жуки наелись моих алхимических эликсиров, и это привело к интересным последствиям:",
            "Certains scarabées ont mangé mes élixirs, ce qui a entraîné des résultats plutôt... intéressants :",
            "Überraschenderweise haben einige Käfer meine alchemistischen Elixiere gefressen, mit interessanten Folgen:"};
    public static final String[] chain4Line1 = {"In addition to the fact that they survived, some increased in size and began to multiply rapidly!",
            "Помимо того, что они выжили, некоторые увеличились в размерах и начали плодиться на глазах!",
            "Outre le fait qu'ils ont tous survécu, certains ont même doublé de taille et ils se sont multipliés !",
            "Nicht nur, dass sie überlebten, einige wurden sogar größer und begannen sich rasant zu vermehren!"};
    public static final String[] chain4Line2 = {"And other bugs are even able to create ice!",
        "А другие жуки даже способны создавать лед!",
        "Certains insectes sont même capables de créer de la glace !",
        "Und andere Käfer sind sogar in der Lage, Eis zu erzeugen!"};
    public static final String[] chain4Line3 = {"Truly, miracles! It is a pity that I do not know what exactly they ate for this ...",
            "Воистину, чудеса! Жаль что я не знаю, что именно они съели для этого...",
            "Quel miracle ! Dommage que je ne sache pas exactement ce qu'ils ont mangé pour arriver à faire ça...",
            "Wahrlich, ein Wunder! Schade, dass ich nicht weiß, was genau sie dafür gegessen haben ..." };
    public static final String[] chain4Line4 = {"I could write an excellent scientific work if I knew what was going on here...",
            "Я мог бы написать прекрасную научную работу, знай бы что происходит...",
            "J'aurais pu écrire une excellente thèse scientifique si je savais ce qui se passait ici...",
            "Ich könnte eine hervorragende wissenschaftliche Arbeit schreiben, wenn ich wüsste, was hier vor sich geht ..."};
    public static final String[] chain5Intro = {"Brrrrr ... It's getting really cold here!",
            "Б-р-р-р-р... Здесь становится действительно холодно!",
            "Brrrrr... Il commence à faire vraiment froid !",
            "Brrrrr ... Es wird wirklich kalt hier!"};
    public static final String[] chain5Line1 = {"These bugs froze half of my elixirs!",
            "Эти жуки заморозили половину моих эликсиров!",
            "Ces insectes ont gelé la moitié de mes élixirs !",
            "Diese Käfer haben mir die Hälfte meiner Elixiere eingefroren!"};
    /**
     * Like chain4Intro, this line ends with a colon. chain5Line3 supplies the example it
     * introduces, so the two must stay next to each other in order.
     */
    public static final String[] chain5Line2 = {"It is worth noting that a change in temperature affects them in an unexpected way:",
            "Стоит заметить, что изменение температуры на них влияет неожиданным образом:",
            "Ce changement de température les a affectés d'une manière plutôt... inattendue :",
            "Es ist erwähnenswert, dass eine Temperaturveränderung die Elixiere auf unerwartete Weise beeinflusst:"};
    public static final String[] chain5Line3 = {"For example, my insomnia potion led directly to the opposite effect...",
        "Например, мое зелье от бессонницы привело прямо к противоположному эффекту...",
    "Par exemple, ma potion d'insomnie a eu l'effet totalement inverse...",
    "Mein Schlaflosigkeitstrank hat zum Beispiel genau das Gegenteil bewirkt..."};
    public static final String[] chain5Line4 = {"And I haven’t been sleeping for two nights, driving these bugs away!",
            "И я уже две ночи не сплю, выгоняя этих жуков прочь!",
            "Cela fait deux nuits que je ne dors plus, je dois me débarrasser de ces maudites bestioles !",
            "Und ich habe zwei Nächte lang nicht geschlafen, um diese Käfer zu vertreiben!"};
    /**
     * Each entry holds two embedded newline escapes, so it shows as three lines wherever the
     * display honours line breaks. The German entry keeps spaces next to both breaks and the
     * others do not. Trimming or splitting on the newline therefore gives slightly different
     * pieces per language.
     */
    public static final String[] chain5Line5 = {"So, Joseph, I am full of strength and...\n* yawns *\nEnergy...",
            "Так что, Джозеф, я полон сил и...\n*зевает*\nЭнергии...",
            "Joseph, je suis en pleine...\n*bâillements*\nforme...",
            "Also, Joseph, ich bin voller Kraft und... \n* gähnt *\n Energie..." };
    /**
     * Chain 6 follows one thread through its intro and five lines: it names the roots, says what
     * they are for, and says what must be made from them. The later lines depend on the earlier
     * ones, so these arrays are read as an ordered set.
     */
    public static final String[] chain6Intro = {"Joseph, I have an idea!",
            "Джозеф, у меня есть идея!",
            "Joseph, j'ai une idée !",
            "Joseph, ich habe eine Idee!"};
    public static final String[] chain6Line1 = {"They seem to be most attracted to the roots of mandrake!",
            "Кажется, их больше всего привлекают корни мандрагоры!",
            "Ils semblent être attirés par les racines de la mandragore !",
            "Die Wurzeln der Alraune scheinen sie am meisten anzuziehen!"};
    public static final String[] chain6Line2 = {"With their help, we can lure these bugs away from here!",
            "С их помощью мы сможем выманить этих жуков подальше отсюда!",
            "Grâce à elle, on va pouvoir faire déguerpir ces insectes d'ici !",
            "Mit ihrer Hilfe können wir diese Käfer von hier weglocken!"};
    public static final String[] chain6Line3 = {"You just need to create a concentrate from the roots!",
            "Нужно всего-лишь создать из корней концентрат!",
            "Il suffit de créer une potion à partir de ses racines !",
            "Du musst nur ein Konzentrat aus den Wurzeln herstellen!"};
    public static final String[] chain6Line4 = {"What a genius I am!",
            "Какой же я гений!",
            "Quel génie je suis !",
            "Was bin ich doch für ein Genie!"};
    public static final String[] chain6Line5 = {"The main thing is that these giant bugs do not eat me in the process...",
            "Главное, чтобы эти гигантские жуки не сожрали меня в процессе...",
            "Le plus important est que ces insectes géants ne me mangent pas pendant le processus...",
            "Hauptsache, diese Riesenkäfer fressen mich dabei nicht auf..."};
    /**
     * Chain 7 has the largest number of lines, together with chains 5 and 6, and has its own cat
     * reply, chain7Reply, declared near the top of the class.
     */
    public static final String[] chain7Intro = {"Great job, Joseph!",
            "Отличная работа, Джозеф!",
            "Bon travail, Joseph !",
            "Gut gemacht, Joseph!"};
    public static final String[] chain7Line1 = {"Left just a little bit!",
            "Осталось совсем чуть-чуть!",
            "À gauche, juste un peu !",
            "Nur noch ein kleines Stückchen!"};
    public static final String[] chain7Line2 = {"How am I missing the usual routine!",
            "Как же мне не хватает привычной рутины!",
            "Ma pauvre routine bien-aimée !",
            "Wie sehr ich die übliche Routine vermisse!"};
    public static final String[] chain7Line3 = {"With all these portals, the plague and the bugs there is absolutely no time to work!",
            "Со всеми этими порталами, чумой и жуками совершенно нет времени работать!",
            "Avec tous ces portails, la peste et les insectes, je n'ai absolument pas le temps de travailler !",
            "Bei all diesen Portalen, der Plage und den Käfern bleibt absolut keine Zeit zum Arbeiten!"};
    public static final String[] chain7Line4 = {"But the annual alchemical convention is approaching, and I have absolutely nothing to brag about!",
        "А ведь близится ежегодная алхимическая конвенция, и у меня совсем нечем похвастаться на ней!",
    "Le congrès annuel d'alchimie approche, et je n'ai absolument rien à proposer !",
    "Aber der jährliche Alchemistenkongress steht vor der Tür, und ich habe absolut nichts, womit ich angeben könnte!"};
    /**
     * The last array of the last chain. To add a language, append one entry at the same position
     * to every array in the class, this one included. Any array left with four entries would throw
     * ArrayIndexOutOfBoundsException when read at the new index.
     */
    public static final String[] chain7Line5 = {"So, Joseph, get ready for hard work and new discoveries!",
        "Так что, Джозеф, готовься к кропотливой работе и новым открытиям!",
    "Joseph, prépare-toi à travailler dur et à faire de nouvelles découvertes !",
    "Also, Joseph, mach dich bereit für harte Arbeit und neue Entdeckungen!"};


}
