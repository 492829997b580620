/*
 * Holds the spoken lines of one story sequence as constant string arrays, each giving the same
 * line in four languages at fixed positions: English at index 0, Russian at 1, French at 2 and
 * German at 3. Nothing here chooses a language or a line; a reader picks a constant by name and
 * then an index, so every array must keep exactly four entries in that order. Read top to bottom,
 * the constants follow the scene like a script, from the invention being nearly ready, through the
 * green slime in the lab, to the closing boast.
 */
package com.jalrinor.alchemix.dialogue;

/**
 * Only public static final arrays live here, with no methods and no instance state, so the class
 * is used purely through its fields; final binds each field to one array for the life of the
 * program.
 */
public class StoryLines {
    /**
     * Worked example of the index rule: inventionReady[2] yields the French sentence and
     * inventionReady[3] the German one, while inventionReady[4] or any negative index throws
     * ArrayIndexOutOfBoundsException, because every array in this class has length 4.
     */
    public static final String[] inventionReady = new String[]{
            "My new invention is almost ready!", "Мое новое изобретение практически готово!", "Ma nouvelle invention est presque prête !", "Meine neue Erfindung ist fast fertig!"};
    public static final String[] mustHurry = new String[]{
            "I must hurry with its completion before I return...", "Надо поспешить с его завершением, пока я не вернулся...", "Je dois me dépêcher de l'achever avant de revenir...", "Ich muss mich mit ihrer Fertigstellung beeilen, bevor ich zurückkehre..."};
    /**
     * The translations are not word for word, but entries at the same index must carry the same
     * line. A new language therefore belongs as a fifth entry at the end of every array; inserting
     * it in the middle would shift indexes 0 to 3 onto other languages for every reader.
     */
    public static final String[] selfFromParallelPast = new String[]{
            "Myself, but not this one - another self from parallel past!", "Я, но не я, а я из параллельного прошлого!", "C'est moi, mais un autre moi provenant d'un passé parallèle !", "Ich selbst, aber nicht dieses Ich - ein anderes Ich aus der parallelen Vergangenheit!"};
    public static final String[] prototypeTest = new String[]{
            "How complicated it was! We must test the prototype of the invention...", "Как все усложнилось! Надо испытать прототип изобретения...", "C'était pas de la tarte ! Nous devons maintenant tester le prototype...", "Wie kompliziert das war! Wir müssen den Prototyp der Erfindung testen..."};
    /**
     * The character's name is written out inside each entry in that language's own script, so
     * renaming the character means editing all four strings of every constant that mentions it,
     * not one shared value.
     */
    public static final String[] visitorInLab = new String[]{
            "Joseph, are you playing in the lab again?", "Джозеф, ты опять в лаборатории играешься?", "Joseph, tu joues encore dans le laboratoire ?", "Joseph, spielst du wieder im Labor?"};
    public static final String[] ohNoItsMeAgain = new String[]{
            "Oh no, it's me again ...", "Ох, нет, это снова я...", "Oh non, c'est encore moi...", "Oh nein, Ich schon wieder..."};
    public static final String[] remainingPortals = new String[]{
            "Didn't you go on a journey around the world to destroy the remaining portals?", "Разве ты не отправился в путешествие по миру чтобы уничтожить оставшиеся порталы?", "Tu n'avais pas déjà voyagé autour du monde pour détruire les portails restants ?", "Hast du nicht eine Reise um die Welt gemacht, um die restlichen Portale zu zerstören?"};
    public static final String[] needTimeToPrepare = new String[]{
            "I need a little time to prepare. And some of your reagents.", "Мне нужно немного времени на подготовку. И немного твоих реагентов.", "J'ai besoin d'un peu de temps pour me préparer. Et de certains de tes réactifs, aussi.", "Ich brauche ein wenig Zeit, um mich vorzubereiten. Und ein paar von deinen Reagenzien."};
    /**
     * sinisterLaughOne, sinisterLaughTwo, sinisterLaughThree and sinisterLaughFour each hold their
     * own array even where the text matches. For example, sinisterLaughOne and sinisterLaughTwo
     * have equal contents, so Arrays.equals on them is true, but they are different objects, so ==
     * between them is false. Editing one laugh leaves the others unchanged.
     */
    public static final String[] sinisterLaughOne = new String[]{
            "Hehehe...", "Хехехе...", "Hé hé hé...", "Hehehe..."};
    public static final String[] ahemOkay = new String[]{
            "Ahem, okay.", "Кхм, ну хорошо.", "Ahem, d'accord.", "Ähm, okay."};

    /**
     * The blank line above only groups the declarations visually; field order has no effect on any
     * value, since every constant is reached by name.
     */
    public static final String[] strangeLaugh = new String[]{
            "What was that strange sinister laugh?", "Что это был за странный зловещий смех?", "Euh... c'était quoi ce rire sinistre ?", "Was war das für ein seltsames, unheimliches Lachen?"};
    public static final String[] greenSlimeEverywhere = new String[]{
            "And why is there strange green slime everywhere in the lab?", "И почему в лаборатории всюду странная зеленая жижа?", "Et pourquoi le labo est recouvert d'une étrange bave verte ?", "Und warum ist überall im Labor dieser seltsame grüne Schleim?"};
    public static final String[] dontWantToKnow = new String[]{
            "I don’t even want to know what it is ... I have to tidy up!", "Даже не хочу знать, что это... Надо прибраться!", "Bref, je ne veux même pas savoir ce que c'est... Je dois ranger !", "Ich will gar nicht wissen, was es ist ... Ich muss aufräumen!"};
    public static final String[] flyAgaricIngredients = new String[]{
            "Need a little fly agaric, a pinch of cardamom...", "Нужно немного мухоморов, щепотка кардамона...", "Il me faut un peu d'amanite tue-mouches, une pincée de cardamome...", "Ich brauche einen kleinen Fliegenpilz, eine Prise Kardamom..."};
    public static final String[] bankruptLab = new String[]{
            "You will bankrupt my entire laboratory with your preparations!", "Ты своими сборами обанкротишь всю мою лабораторию!", "Tu vas ruiner tout mon laboratoire avec tes préparations !", "Du wirst mein ganzes Labor mit deinen Präparaten in den Ruin treiben!"};
    public static final String[] notGreedy = new String[]{
            "Do not be greedy! Nevertheless, I am going on an important and dangerous task!", "Не жадничай! Все же я отправляюсь на важное и опасное задание!", "Mais non ! Je dois accomplir une tâche importante et dangereuse !", "Sei nicht gierig! Ich stehe vor einer wichtigen und gefährliche Aufgabe!"};
    /**
     * Same text as sinisterLaughOne in all four languages, kept as a separate field so this point
     * in the scene can be changed on its own.
     */
    public static final String[] sinisterLaughTwo = new String[]{
            "Hehehe...", "Хехехе...", "Hé hé hé...", "Hehehe..."};
    public static final String[] whyLaughing = new String[]{
            "Why are you constantly sinisterly laughing? As if you were planning something bad.", "Почему ты постоянно зловеще смеешься? Словно что-то нехорошее задумал.", "Pourquoi tu ries toujours de cette façon ? C'est comme si tu préparais un mauvais coup.", "Warum lachst du ständig so unheimlich? Als ob du etwas Schlimmes vorhättest."};
    public static final String[] caughtLaughingJoke = new String[]{
            "Oh, am I out loud? Nothing special, I remembered a joke...", "Ой, разве я вслух? Да ничего особенного, шутку вспомнил...", "Hein ? Non non, je me suis juste souvenu d'une blague...", "Oh, bin ich zu laut? Nichts Besonderes, ich habe mich an einen Witz erinnert..."};
    /**
     * Strings are stored exactly as written, so every space and punctuation mark inside the
     * quotes, including the trailing space in the French entry, is part of the value.
     */
    public static final String[] slimeAgainCleaning = new String[]{
            "Again, green slime is smeared throughout the lab! Every day I clean it!", "Снова зеленая жижа размазана по всей лаборатории! Каждый день её убираю!", "Le laboratoire est encore recouvert de bave verte ! Je la nettoie tous les jours pourtant ! ", "Schon wieder ist das ganze Labor mit grünem Schleim verschmiert! Jeden Tag putze ich!"};
    public static final String[] whoseHandsQuestion = new String[]{
            "Do you know whose hands it is?", "Не знаешь, чьих это рук дело?", "Tu ne saurais pas pourquoi, par hasard ?", "Weißt du, wer hier seine Hände im Spiel hat?"};
    /**
     * The apostrophe in the English entry is a typographic character rather than a plain quote;
     * both are valid inside a Java string literal, and the stored text keeps whichever one is
     * written.
     */
    public static final String[] denyInvolvement = new String[]{
            "I don’t know, I have nothing to do with it! Of course!", "Не знаю, я тут ни при чем! Конечно же!", "Moi ? Non, je n'ai rien à voir avec ça ! Promis !", "Ich weiß es nicht, ich habe nichts damit zu tun! Natürlich nicht!"};
    public static final String[] everythingFineBefore = new String[]{
            "Hmm, before your preparations, everything was fine here! Suspiciously...", "Хм, до твоих сборов тут все было в порядке! Подозрительно...", "Hum, tout allait bien ici pourtant... avant que tu ne commences tes préparatifs ! C'est bizarre...", "Hmm, vor deinen Vorbereitungen war hier alles in Ordnung! Verdächtig..."};
    public static final String[] droppedBottles = new String[]{
            "Well, maybe I dropped a couple of bottles, something crashed, mixed up and all that...", "Ну может пару склянок обронил, что-то разбилось, смешалось и все-такое...", "Bon, j'ai peut-être fait tomber quelques bouteilles, puis un peu de liquide a dû couler et se mélanger, tout ça...", "Na ja, vielleicht habe ich ein paar Flaschen fallen lassen, etwas ist abgestürzt, durcheinander gekommen und so weiter..."};
    public static final String[] dangerousReagentsWarning = new String[]{
            "Try not to drop anything, here are very dangerous and unpredictable reagents!", "Постарайся впредь ничего не ронять, здесь очень опасные и непредсказуемые реагенты!", "Fais attention, ce sont des réactifs très dangereux et imprévisibles !", "Versuch doch, nichts fallen zu lassen, hier sind sehr gefährliche und unberechenbare Reagenzien!"};
    public static final String[] selfUnaware = new String[]{
            "It’s as if you yourself don’t know about it...", "Как-будто ты сам об этом не знаешь...", "Tu le sais très bien...", "Es ist, als wüsstest du es selbst nicht..."};
    public static final String[] greenSlimeOnCarpet = new String[]{
            "This green slime is right on the carpet! Joseph, have you done this ?!", "Фу, эта зеленая жижа прям на ковре! Джозеф, это ты наделал?!", "Il y a de la bave verte sur le tapis ! Joseph, c'est toi qui a fait ça ?!", "Dieser grüne Schleim ist direkt auf dem Teppich! Joseph, hast du das gemacht?!"};
    /**
     * meowExclaim and meowLoud carry identical text in every language, yet stay separate fields,
     * in the same way as the laugh constants, so each moment has its own constant.
     */
    public static final String[] meowExclaim = new String[]{
            "Meow!", "Мяу!", "Miaou !", "Miau!"};
    public static final String[] dontDareLie = new String[]{
            "And do not you dare!", "Ну, смотри у меня!", "N'essaie pas de me mentir !", "Oh wehe dir, du wagst es nicht!"};
    public static final String[] helpGetRid = new String[]{
            "Help me get rid of it!", "Помоги мне избавиться от неё!", "Allez, aide-moi à m'en débarrasser !", "Hilf mir, ihn loszuwerden!"};
    public static final String[] meowSoft = new String[]{
            "Meow...", "Мяу…", "Miaou...", "Miau..."};
    public static final String[] chewingQuestion = new String[]{
            "What are you doing? What are you chewing there?", "В смысле занят? Что это ты там жуешь?", "Qu'est-ce que tu fais ? Qu'est-ce que tu mâches là ?", "Was machst du denn da? Was kaust du da?"};
    public static final String[] meowLoud = new String[]{
            "Meow!", "Мяу!", "Miaou !", "Miau!"};
    public static final String[] pieceOfPaper = new String[]{
            "What is this piece of paper?", "Что это за бумажка?", "Quel est ce morceau de papier ?", "Was ist das für ein Stück Papier?"};
    public static final String[] worldCaptureInstructions = new String[]{
            "Step-by-step instructions for capturing the world?", "Пошаговая инструкция по захвату мира?", "Des instructions pour conquérir le monde ?", "Eine Schritt-für-Schritt-Anleitung zur Eroberung der Welt?"};
    public static final String[] advertisersAgain = new String[]{
            "Advertisers again!", "Опять сомнительную рекламу прислали!", "Oh, encore de la publicité !", "Werbung schon wieder!"};
    /**
     * Some Russian entries end with the single ellipsis character while others use three dots; the
     * difference is kept as written and reaches the reader unchanged.
     */
    public static final String[] takeJars = new String[]{
            "Just in case, take a couple of these jars...", "Возьмем на всякий случай пару этих баночек…", "Juste au cas où, prends quelques-uns de ces bocaux...", "Nimm vorsichtshalber ein paar von diesen Gläsern mit..."};
    public static final String[] fourthDay = new String[]{
            "You are here for the fourth day!", "Ты здесь уже четвертый день собираешься!", "Cela fait quatre jours que tu es là !", "Du bist schon den vierten Tag hier!"};
    public static final String[] happyForYou = new String[]{
            "Do not think that we are not happy for you here...", "Не подумай, что мы тебе здесь не рады…", "On est heureux que tu sois là mais...", "Glaub nicht, dass wir uns hier nicht für dich freuen..."};
    public static final String[] terriblePortalsLeft = new String[]{
            "But maybe there left terrible portals somewhere!", "Но, возможно, где-то остались ужасные порталы!", "Il y a peut-être encore de dangereux portails dans les parages !", "Aber vielleicht gibt es irgendwo weitere schreckliche Portale!"};
    public static final String[] tookHalfSupplies = new String[]{
            "And you took half of my alchemical supplies...", "И ты забрал половину моих алхимических припасов…", "Et tu as utilisé la moitié de mes fournitures d'alchimie...", "Und du hast die Hälfte meiner alchemistischen Vorräte mitgenommen..."};
    public static final String[] deepApologies = new String[]{
            "My deepest apologies!", "Приношу свои глубочайшие извинения!", "Mes plus profondes excuses !", "Ich bitte vielmals um Entschuldigung!"};
    public static final String[] planReady = new String[]{
            "But now everything is ready for my plan!", "Но теперь для моего плана все готово!", "Mais maintenant, mon plan est prêt !", "Aber jetzt ist alles bereit für meinen Plan!"};
    public static final String[] planDetailsLines = new String[]{
            "I wanted to say for my mission...", "Я хотел сказал, для моей миссии…", "Euh, je voulais dire ma mission...", "Ich wollte noch erwähnen, für meine Mission..."};
    /**
     * Unlike sinisterLaughOne, the Russian entry here ends with the single ellipsis character, so
     * the two arrays are not equal by Arrays.equals even though they read the same.
     */
    public static final String[] sinisterLaughThree = new String[]{
            "Hehehe...", "Хехехе…", "Hé hé hé...", "Hehehe..."};
    public static final String[] finallyLeft = new String[]{
            "Finally he left here.", "Наконец-то он ушел отсюда.", "Il a enfin quitté le laboratoire...", "Endlich ist er weg."};
    public static final String[] withSinisterLaugh = new String[]{
            "With his sinister laugh.", "Вместе со своим зловещим смехом.", "Avec son rire sinistre...", "Mit seinem finsteren Lachen."};
    /**
     * The Russian entry is written with Java unicode escapes rather than literal letters; the
     * language turns these escapes into characters when the source is read, so the stored value is
     * an ordinary string like its neighbours.
     */
    public static final String[] sinisterLaughFour = new String[]{
            "Hehehe!", "\u0425\u0435\u0445\u0435\u0445e!", "Hé hé hé !", "Hehehe!"};
    /**
     * From here to the end the constants form one continuous speech, with each sentence in its own
     * four-language array rather than one long string.
     */
    public static final String[] savorWorldKnowledge = new String[]{
            "With my knowledge, I will become the savior of this world!", "С моими знаниями я стану спасителем этого мира!", "Grâce à mes connaissances, je vais devenir le sauveur de ce monde !", "Mit meinem Wissen werde ich zum Erlöser dieser Welt!"};
    public static final String[] saveFromInvention = new String[]{
            "But I will save him from my own invention - a green alchemical slime!", "Но и спасу его я от своего же изобретения – зеленой алхимической жижи!", "Mais je le sauverai de... ma propre invention ! Une bave alchimique verte !", "Aber ich werde ihn vor meiner eigenen Erfindung retten - einem grünen alchemistischen Schleim!"};
    public static final String[] spreadsInSeconds = new String[]{
            "It spreads everywhere in seconds!", "Она расползается всюду за считанные секунды!", "Elle peut se répandre de partout en seulement quelques secondes !", "Er breitet sich in Sekundenschnelle überall aus!"};
    /**
     * As in every array here, position 1 is the Russian text and position 2 the French; swapping
     * any two entries inside one array would pair the wrong language with a reader's chosen index
     * without any error being raised.
     */
    public static final String[] removeInstantly = new String[]{
            "And only I know how to remove it instantly!", "И только я знаю, как её моментально убрать!", "Et je suis le seul à savoir comment l'arrêter !", "Und nur ich weiß, wie man ihn auf der Stelle entfernen kann!"};
    public static final String[] comeAsSavior = new String[]{
            "And when people despair of fighting her - I will come, savior!", "И когда люди отчаются с ней бороться – приду я, спаситель!", "Et quand les gens seront désespérés, j'arriverai, tel un sauveur !", "Und wenn die Menschen zu verzweifelt sind, zu bekämpfen - werde ich erscheinen, der Retter!"};
    /**
     * Last constant of the sequence. Fields are reached by name, so adding new constants after it
     * or reordering declarations changes no existing value; only the index order inside each array
     * is positional and must stay English, Russian, French, German.
     */
    public static final String[] cunningSelf = new String[]{
            "What a cunning I am! Hahaha!", "Каков я хитрец! Хахаха!", "Quel plan incroyable ! Ah ah ah !", "Wie gerissen ich doch bin! Hahaha!"};
}
